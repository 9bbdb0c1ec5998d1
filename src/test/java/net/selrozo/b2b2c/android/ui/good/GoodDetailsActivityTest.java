/*
 * Checks the goods detail screen against the test shop server: it loads a goods, opens the
 * computer detail page, shows a time-limited countdown, and uses its spec dialog to add to the
 * cart or to buy now. detail() starts the screen for a commonId and returns only after the loading
 * view has gone, so every test starts from loaded data. chooseAndConfirm() opens the spec dialog
 * from a bottom button, can pick a spec by its label, checks that the confirm button fits on
 * screen and taps it. Waiting, tapping and row lookup come from SearchGoodsTest's helpers; login
 * comes from CartShowFragmentTest.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qiyukf.unicorn.api.ServiceActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManagerTest;
import net.selrozo.b2b2c.android.ui.home.CartShowFragmentTest;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import shopserver.ShopServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail: it loads, links the computer detail, and its spec dialog adds to the cart or buys now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GoodDetailsActivityTest {
    /**
     * A fresh shop server for each test, so cart lines added in one test are not there in the
     * next.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Opens the goods detail of commonId and waits until it has loaded. */
    private GoodDetailsActivity detail(int commonId) throws Exception {
        // The commonId extra picks the goods; the tests use 101 and the time-limited 104.
        Intent intent = new Intent(MyShopApplication.getInstance(), GoodDetailsActivity.class)
                .putExtra(GoodDetailsActivity.COMMONID, commonId);
        final GoodDetailsActivity screen = Robolectric.buildActivity(GoodDetailsActivity.class, intent).setup().get();
        // tvLoading stays visible until the detail has loaded, so once it is GONE the goods views
        // hold data.
        SearchGoodsTest.waitFor(() -> screen.findViewById(R.id.tvLoading).getVisibility() == View.GONE);
        return screen;
    }

    /** Taps a bottom button of the detail, picks the spec (if given) in the spec dialog and confirms. */
    private void chooseAndConfirm(GoodDetailsActivity screen, int button, String spec) throws Exception {
        // Tapping a bottom button opens the spec dialog, which is then the latest dialog.
        SearchGoodsTest.click(screen.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (spec != null) {
            // The dialog's spec list sits inside a MyRecyclerView, and its inner RecyclerView is
            // where the rows are.
            RecyclerView specs = (RecyclerView) ((MyRecyclerView) dialog.findViewById(R.id.rvSelectSpec)).getRecycler();
            View chosen = null;
            // The loop has no upper bound: an unknown spec ends in row()'s ten-second timeout, not
            // in an index error.
            for (int i = 0; chosen == null; i++) {
                CheckBox cb = SearchGoodsTest.row(specs, i).findViewById(R.id.cb);
                // Rows without a cb view are skipped, so only rows that hold a checkbox are
                // compared against the label.
                if (cb != null && spec.contentEquals(cb.getText())) {
                    chosen = cb;
                }
            }
            SearchGoodsTest.click(chosen);
            // Every spec these tests pick costs 498, so the dialog price is checked to have
            // followed the choice.
            assertEquals("¥498", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        }
        View buy = dialog.findViewById(R.id.btnBuy);
        int[] at = new int[2];
        buy.getLocationOnScreen(at);
        // With the 640dp-high window this config sets, the bottom of the confirm button must be at
        // or above the display height, or it could not be tapped.
        assertTrue("confirm inside the window", at[1] + buy.getHeight() <= screen.getResources().getDisplayMetrics().heightPixels);
        SearchGoodsTest.click(buy);
    }

    @Test
    public void theDetailShowsTheGoodsItsComputerDetailAndATimeLimitedCountdown() throws Exception {
        // Goods 101 is an ordinary goods, so it has no discount bar.
        GoodDetailsActivity screen = detail(101);
        assertEquals("Chateau Lafleur Bordeaux 2018", ((TextView) screen.findViewById(R.id.tvGoodsNameID)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutEmpty).getVisibility());
        // The computer detail button starts another screen with the same commonId, which shows the
        // goods' HTML body.
        SearchGoodsTest.click(screen.findViewById(R.id.god_pc_detail));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(101, started.getIntExtra("commonId", 0));
        GoodComputerDetailActivity body = Robolectric.buildActivity(GoodComputerDetailActivity.class, started).setup().get();
        final WebView web = body.findViewById(R.id.wvComputerDetail);
        // The body arrives later and is loaded as data with a base URL, so the test waits until
        // the shadow WebView has recorded such a load.
        SearchGoodsTest.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Cabernet-led blend"));
        assertEquals(View.GONE, screen.findViewById(R.id.clDiscount).getVisibility());

        // Goods 104 is time-limited, so the discount bar shows with its countdown.
        GoodDetailsActivity timeLimited = detail(104);
        assertEquals(View.VISIBLE, timeLimited.findViewById(R.id.clDiscount).getVisibility());
        // The countdown's text views are read together and joined: two days, then hours, minutes
        // and seconds.
        assertEquals("02d 00:00:00", String.join("", MainFragmentManagerTest.texts((View) timeLimited.findViewById(R.id.tvDay).getParent())));
    }

    @Test
    public void aChosenSpecIsAddedToTheCart() throws Exception {
        // Logged in as member 1, whose server cart the added line should appear in.
        CartShowFragmentTest.logIn(shop.server(), 1);
        GoodDetailsActivity screen = detail(101);
        RecyclerView specs = screen.findViewById(R.id.rvSelectSpec);
        View magnum = SearchGoodsTest.row(specs, 1);
        long t = SystemClock.uptimeMillis();
        // A real down and up touch is sent instead of performClick, so the row goes through its
        // touch handling.
        magnum.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 20, 0));
        magnum.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 30, 20, 0));
        ShadowLooper.idleMainLooper();
        // Picking the magnum row on the page itself updates the sale price to 498 and unticks the
        // first spec.
        assertTrue(((TextView) screen.findViewById(R.id.tvSalePrice)).getText().toString().contains("498"));
        assertFalse(((CheckBox) SearchGoodsTest.row(specs, 0).findViewById(R.id.cb)).isChecked());
        // The dialog is opened and the magnum label is picked again there before confirming.
        chooseAndConfirm(screen, R.id.tvAddCart, "1.5L magnum");
        // Added once, the magnum line appears in member 1's cart as goods 1012 with count 1 under
        // common 101.
        SearchGoodsTest.waitFor(() -> {
            for (JsonElement line : shop.server().obj("carts").getAsJsonArray("1")) {
                JsonObject l = line.getAsJsonObject();
                if (l.get("goodsId").getAsInt() == 1012) {
                    return l.get("buyNum").getAsInt() == 1 && l.get("commonId").getAsInt() == 101;
                }
            }
            return false;
        });
    }

    @Test
    public void theSpecDialogKeepsTheCountWithinTheStock() throws Exception {
        GoodDetailsActivity screen = detail(101);
        SearchGoodsTest.click(screen.findViewById(R.id.tvAddCart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText count = dialog.findViewById(R.id.tvAppCommonCount);
        // 99999999999 is more than an int can hold and more than the stock; the field drops it to
        // the stock of 40.
        count.setText("99999999999");
        assertEquals("40", count.getText().toString());
        count.setText("10");
        RecyclerView specs = (RecyclerView) ((MyRecyclerView) dialog.findViewById(R.id.rvSelectSpec)).getRecycler();
        // The third spec has less stock, so the count of 10 is cut to 6 when it is picked.
        SearchGoodsTest.click(SearchGoodsTest.row(specs, 2).findViewById(R.id.cb));
        assertEquals("¥498", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("6", count.getText().toString());
        count.setText("0");
        // A count of 0 is not confirmed: the dialog stays open.
        SearchGoodsTest.click(dialog.findViewById(R.id.btnBuy));
        assertTrue(dialog.isShowing());
        // shown again, the same dialog still counts
        dialog.dismiss();
        dialog.show();
        ShadowLooper.idleMainLooper();
        // After the dialog is shown again, the add button still works on the same field: 0 goes to
        // 1.
        SearchGoodsTest.click(dialog.findViewById(R.id.btnAppCommonAdd));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void buyNowOpensTheConfirmOrderScreen() throws Exception {
        CartShowFragmentTest.logIn(shop.server(), 1);
        GoodDetailsActivity screen = detail(101);
        chooseAndConfirm(screen, R.id.tvBuyNow, null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(BuyStep1Activity.class.getName(), started.getComponent().getClassName());
        // The default spec of 101 is goods 1011, sent with a count of 1 and no cartId.
        assertEquals("[{\"goodsId\":1011,\"buyNum\":1}]", started.getStringExtra(BuyStep1Activity.BUY_DATA));
        // 0 marks a direct buy, unlike the 1 that the cart sends.
        assertEquals(0, started.getIntExtra(BuyStep1Activity.IS_CART, -1));
        BuyStep1Activity confirm = Robolectric.buildActivity(BuyStep1Activity.class, started).setup().get();
        // The confirm screen built from that intent stays open, which shows it accepts the data.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void theChatShowsTheMemberAndTheGoodsCard() throws Exception {
        // Logs the chat client out first, so that the member id in the chat intent comes from this
        // login.
        Unicorn.logout();
        CartShowFragmentTest.logIn(shop.server(), 2);
        GoodDetailsActivity screen = detail(101);
        SearchGoodsTest.click(screen.findViewById(R.id.llService));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        // The chat screen receives member 2's id and a goods card whose first entry is the goods
        // name.
        assertEquals("2", chat.getStringExtra(ServiceActivity.USER));
        assertEquals("Chateau Lafleur Bordeaux 2018", chat.getStringArrayExtra(ServiceActivity.CARD)[0]);
    }
}
