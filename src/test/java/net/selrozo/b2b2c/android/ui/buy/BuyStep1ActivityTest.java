/*
 * Checks the confirm-order screen for member 1 buying two cart lines from two stores, against the
 * test shop server. setUp logs in, starts the screen with the cart JSON and waits until the total
 * reads ¥605.00, so every test begins with the order fully priced. Each test then drives the
 * screen with taps and, where a dialog opens, finds its views through
 * ShadowDialog.getLatestDialog(). Results are read back from the screen's views, from the orders
 * and carts the server records, and from the activity the screen starts after paying. The small
 * helpers at the end run the main looper after each tap and lay out recycler lists so their rows
 * exist.
 */
package net.selrozo.b2b2c.android.ui.buy;

import static org.junit.Assert.assertEquals;
import static net.selrozo.b2b2c.android.ui.home.CartShowFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.home.CartShowFragmentTest;
import net.selrozo.b2b2c.android.ui.order.PayFailActivity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;
import net.selrozo.b2b2c.android.util.Global;

import shopserver.ShopServerRule;

/**
 * Confirm order against the shop stand-in, member 1 buying their cart: 2 x Chateau Lafleur (238.00, store 1,
 * free freight) and 1 x Sauvignon Blanc (119.00, store 2, freight 10.00).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyStep1ActivityTest {

    /**
     * Two cart lines: goods 1011 twice and goods 1031 once, each with its cartId, so the order is
     * built from the cart rather than from a single goods.
     */
    private static final String CART = "[{\"goodsId\":1011,\"buyNum\":2,\"cartId\":1},{\"goodsId\":1031,\"buyNum\":1,\"cartId\":2}]";

    /**
     * A fresh shop server for each test, so the orders and carts that one test creates never show
     * up in another.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Kept as a field so tearDown can pause, stop and destroy whichever activity is current,
     * including the one the cross-border test builds itself.
     */
    private ActivityController<BuyStep1Activity> controller;
    private BuyStep1Activity buy;

    @Before
    public void setUp() {
        // Logs member 1 in before the screen is built, because the screen loads that member's
        // address and prices as soon as it starts.
        CartShowFragmentTest.logIn(shop.server(), 1);
        // IS_CART 1 marks the lines as cart lines; the buy-now path in the goods detail test
        // passes 0 instead.
        Intent intent = new Intent().putExtra(BuyStep1Activity.BUY_DATA, CART).putExtra(BuyStep1Activity.IS_CART, 1);
        // setup() runs create, start and resume, so the screen is visible and has already sent its
        // price request.
        controller = Robolectric.buildActivity(BuyStep1Activity.class, intent).setup();
        buy = controller.get();
        // 605.00 is 2 x 238.00 + 119.00 + 10.00 freight; waiting for it means the price reply has
        // arrived and been bound to the views.
        waitFor(() -> "¥605.00".equals(text(R.id.tvMoneyAll)));
    }

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheStandInsPricesPerStoreAndInTotal() {
        // Goods total without freight: 476.00 from store 1 plus 119.00 from store 2 gives 595.00.
        assertEquals("¥595.00", text(R.id.tvGoodsmount));
        assertEquals("¥10.00", buy.tvFreight.getText().toString());
        // No coupon is chosen yet, so the mall discount reads as zero.
        assertEquals("-¥0.00", text(R.id.tvMallPreferential));
        assertEquals("Li Wei  13800000001", text(R.id.tvAddressMemberName));
        // One row per store, which is why store(0) and store(1) can be used in the other tests.
        assertEquals(2, ((android.view.ViewGroup) buy.findViewById(R.id.llStoreData)).getChildCount());
        assertEquals("Selrozo Cellar", ((TextView) store(0).findViewById(R.id.tvStoreName)).getText().toString());
        // Store 2's row carries the 10.00 freight, while store 1 ships free.
        assertEquals("¥10.00", ((TextView) store(1).findViewById(R.id.tvFreight)).getText().toString());
        // None of these goods needs an ID card, so that section stays hidden; the cross-border
        // test shows the opposite case.
        assertEquals(View.GONE, buy.findViewById(R.id.llIDCard).getVisibility());
    }

    @Test
    public void aCouponAVoucherAndAnInvoiceChangeWhatItShows() {
        // Opens the coupon dialog; click idles the looper so the dialog is already showing when it
        // is fetched next.
        click(R.id.llRP);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView usable = coupons.findViewById(R.id.xrvUsableCoupon);
        // Rows of the dialog's list exist only after layout, so without this call getChildAt would
        // return null.
        layout(usable);
        // Picks the second usable coupon, then the back arrow closes the dialog and applies it.
        usable.getChildAt(1).performClick();
        coupons.findViewById(R.id.iv_left).performClick();
        // The coupon takes 15.00 off: 605.00 - 15.00 = 590.00.
        waitFor(() -> "¥590.00".equals(text(R.id.tvMoneyAll)));
        assertEquals("-¥15.00", text(R.id.tvMallPreferential));

        store(0).findViewById(R.id.rlStore).performClick();
        // The voucher dialog is opened through a post, so the looper has to run before
        // getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog vouchers = ShadowDialog.getLatestDialog();
        RecyclerView list = vouchers.findViewById(R.id.rvVouchersUsable);
        layout(list);
        // Store 1 has exactly one voucher it can use.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        // The store voucher takes a further 20.00 off: 590.00 - 20.00 = 570.00.
        waitFor(() -> "¥570.00".equals(text(R.id.tvMoneyAll)));
        assertEquals("-¥20.00", text(R.id.tvDiscountStores));
        assertEquals("Cellar 20 off -¥20.00", ((TextView) store(0).findViewById(R.id.tvVoucherName)).getText().toString());

        // Opens the invoice dialog for store 2, the store with the freight.
        store(1).findViewById(R.id.rlAllowVat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog invoice = ShadowDialog.getLatestDialog();
        ((EditText) invoice.findViewById(R.id.etInvoiceTitle)).setText("");
        // Clearing the title makes the dialog show its list of saved titles; this waits until that
        // list holds exactly one entry to pick.
        waitFor(() -> ((android.view.ViewGroup) invoice.findViewById(R.id.rvInvoice)).getChildCount() == 1);
        ((android.view.ViewGroup) invoice.findViewById(R.id.rvInvoice)).getChildAt(0).performClick();
        // The invoice content opens a dialog of its own on top of the invoice dialog; its choices
        // sit in llChoosens.
        invoice.findViewById(R.id.tvInvoiceContent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken from the newest dialog, the content chooser, while invoice still refers to the
        // invoice dialog beneath it.
        View contents = ShadowDialog.getLatestDialog().findViewById(R.id.llChoosens);
        layout(contents);
        ((android.view.ViewGroup) contents).getChildAt(0).performClick();
        ((EditText) invoice.findViewById(R.id.etEmail)).setText("li.wei@example.com");
        // Confirms the invoice; the store row then shows the chosen title and content side by
        // side.
        invoice.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selrozo Trading Co. Wine", ((TextView) store(1).findViewById(R.id.tvInvoice)).getText().toString());
        // Counted before committing, so the two new orders can be told apart from any that were
        // already there.
        JsonArray orders = shop.server().obj("orders").getAsJsonArray("orders");
        int before = orders.size();
        click(R.id.btnCommitOrder);
        // One order per store, so committing adds two; the invoice was set on store 2, the second
        // one added.
        waitFor(() -> orders.size() == before + 2);
        assertEquals("Wine", orders.get(before + 1).getAsJsonObject().get("invoiceContent").getAsString());
    }

    @Test
    public void committingMakesTheOrdersInTheStandInAndAlipayReportsUnpaid() {
        // Counted before committing; the two store orders are appended after this index in store
        // order.
        int before = shop.server().obj("orders").getAsJsonArray("orders").size();
        click(R.id.btnCommitOrder);
        // Committing ends with the pay dialog; waiting for its Alipay row shows that the dialog is
        // the newest one and has been built.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rlAlipay) != null);
        JsonArray orders = shop.server().obj("orders").getAsJsonArray("orders");
        assertEquals(before + 2, orders.size());
        JsonObject store1 = orders.get(before).getAsJsonObject();
        JsonObject store2 = orders.get(before + 1).getAsJsonObject();
        // Store 1: 2 x 238.00 = 476.00. Store 2: 119.00 + 10.00 freight = 129.00. Together they
        // make the 605.00 shown.
        assertEquals("476.00", store1.get("ordersAmount").getAsString());
        assertEquals("129.00", store2.get("ordersAmount").getAsString());
        // Both orders share one payId, so a single payment covers both stores.
        assertEquals(store1.get("payId"), store2.get("payId"));
        assertEquals(10, store2.get("ordersState").getAsInt());
        // The bought lines are removed from member 1's cart on the server once the order is made
        // from the cart.
        assertEquals(0, shop.server().obj("carts").getAsJsonArray("1").size());
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog asks for the sum of both orders, not for either one alone.
        assertEquals("¥605.00", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());

        pay.findViewById(R.id.rlWxpay).performClick();
        // With no WeChat package on the device, the WeChat row only shows a toast and stays on the
        // pay dialog.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());

        // Alipay is made to look installed by adding its package to the shadow package manager;
        // without it, the Alipay row would not start a payment.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(buy.getPackageManager()).installPackage(alipay);
        pay.findViewById(R.id.rlAlipay).performClick();
        // No payment was marked for this payId, so the Alipay result is unpaid and the screen
        // finishes, opening the fail screen.
        waitFor(() -> buy.isFinishing());
        Intent result = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayFailActivity.class.getName(), result.getComponent().getClassName());
        // The failed payment leaves store 1's order in the same state 10 it had right after
        // committing.
        assertEquals(10, store1.get("ordersState").getAsInt());
    }

    @Test
    public void closingThePayDialogAfterCommitClosesTheScreen() {
        click(R.id.btnCommitOrder);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ivPayClose) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivPayClose).performClick();
        waitFor(() -> buy.isFinishing());
    }

    @Test
    public void alipayReportsPaidOnlyWhenTheTestMarksIt() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Alipay is installed first, as in the test above, so that tapping its row starts a
        // payment.
        shadowOf(buy.getPackageManager()).installPackage(alipay);
        click(R.id.btnCommitOrder);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rlAlipay) != null);
        JsonArray orders = shop.server().obj("orders").getAsJsonArray("orders");
        // The last order's payId is the same one store 1's order holds, so marking it paid covers
        // the whole payment.
        PayDemoActivity.markPaidForTest(orders.get(orders.size() - 1).getAsJsonObject().get("payId").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.rlAlipay).performClick();
        waitFor(() -> buy.isFinishing());
        Intent result = shadowOf(buy).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        // PAYNORMAL tells the success screen that an online payment was made, as opposed to
        // PAYDELIVERY below.
        assertEquals(PaySuccessActivity.PAYNORMAL, result.getIntExtra("payWay", -1));
    }

    @Test
    public void cashOnDeliveryGoesStraightToSuccessAndTheDeliveryTimeDialogsOpen() {
        // Opens the delivery time dialog of store 1.
        store(0).findViewById(R.id.rlDeliveryTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView list = times.findViewById(R.id.xrv);
        layout(list);
        // The second choice, confirmed with tvSure, is the one sent on as shipTimeType 2.
        list.getChildAt(1).performClick();
        times.findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Working days only", ((TextView) store(0).findViewById(R.id.tvDeliveryTime)).getText().toString());

        click(R.id.llShowOnpayID);
        // Ticking the offline choice in the pay-way dialog switches the order to cash on delivery.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbShowOfflinePay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cash on delivery", text(R.id.tvShowOnpayID));
        // Set to zero before committing; the success screen below still shows the full 605.00.
        Global.currentPayAmount = BigDecimal.ZERO;
        click(R.id.btnCommitOrder);
        // Cash on delivery skips the pay dialog: the screen finishes at once and opens the success
        // screen.
        waitFor(() -> buy.isFinishing());
        Intent result = shadowOf(buy).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(PaySuccessActivity.PAYDELIVERY, result.getIntExtra("payWay", -1));
        // The success screen is built from the intent the confirm screen started, to check the
        // amount it was handed.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
        assertEquals("¥605.00", ((TextView) success.findViewById(R.id.tvAmount)).getText().toString());
        JsonArray orders = shop.server().obj("orders").getAsJsonArray("orders");
        // Second to last is store 1's order, the store whose delivery time was changed.
        JsonObject order = orders.get(orders.size() - 2).getAsJsonObject();
        // Cash on delivery puts the order into state 20 instead of the 10 that an unpaid online
        // order keeps.
        assertEquals(20, order.get("ordersState").getAsInt());
        assertEquals(2, order.get("shipTimeType").getAsInt());
    }

    @Test
    public void crossBorderGoodsShowTheTaxAndCommitWithTheReceiversIdCard() {
        // The activity from setUp is shut down first, so only the cross-border screen is live when
        // the helpers look up views.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(BuyStep1Activity.class,
                new Intent().putExtra(BuyStep1Activity.BUY_DATA, "[{\"goodsId\":1021,\"buyNum\":1}]")).setup();
        buy = controller.get();
        // The tax is part of the total: 226.02 - 18.02 leaves 208.00 for the goods and freight.
        waitFor(() -> "¥226.02".equals(text(R.id.tvMoneyAll)));
        assertEquals(View.VISIBLE, buy.rlTaxes.getVisibility());
        assertEquals("¥18.02", text(R.id.tvTaxes));
        assertEquals(View.VISIBLE, buy.llIDCard.getVisibility());
        // The receiver's ID card already on file is shown before any edit.
        assertEquals("110101199001011234", text(R.id.tvIDCardContent));

        click(R.id.ivIDCardEdit);
        buy.etIDCardEdit.setText("1101");
        click(R.id.btnSaveIDCard);
        // An ID shorter than 18 characters is refused with a toast and is not saved.
        assertEquals("Enter an 18-character ID card number", ShadowToast.getTextOfLatestToast());
        buy.etIDCardEdit.setText("11010119900101123X");
        click(R.id.btnSaveIDCard);
        // An 18-character value is saved and shown, even with a letter as its last character.
        assertEquals("11010119900101123X", text(R.id.tvIDCardContent));

        click(R.id.btnCommitOrder);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rlAlipay) != null);
        JsonArray orders = shop.server().obj("orders").getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // The ID card that was just edited is the one sent with the order, not the one that was on
        // file.
        assertEquals("11010119900101123X", order.get("idCard").getAsString());
        assertEquals("226.02", order.get("ordersAmount").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private View store(int i) {
        // Rows of llStoreData are in the order of the stores in the price reply: index 0 is store
        // 1, index 1 is store 2.
        return ((android.view.ViewGroup) buy.findViewById(R.id.llStoreData)).getChildAt(i);
    }

    /**
     * Taps a view of the confirm screen and runs the main looper, so dialogs and requests posted
     * by the tap have started.
     */
    private void click(int id) {
        buy.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a TextView of the confirm screen; it throws if the id belongs to a view of another
     * type.
     */
    private String text(int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out a view at 1080 by 5000 px, tall enough that every row of these short
     * lists is created and can be read by index.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }
}
