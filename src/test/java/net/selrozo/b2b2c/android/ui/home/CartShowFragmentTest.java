/*
 * Drives the main screen's cart tab under Robolectric against the ShopServer that the rule
 * provides. Each test logs a member in on the server and in the app, or leaves the app logged out
 * with a local cart. It then opens MainFragmentManager on the cart tab and acts on rows,
 * checkboxes and buttons. Server answers arrive on the main looper, so every check goes through
 * waitFor, which keeps idling that looper. The helpers read the server's cart lines and request
 * log, so each test can compare what the screen shows with what was sent.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static net.selrozo.b2b2c.android.MainFragmentManagerTest.badge;
import static net.selrozo.b2b2c.android.MainFragmentManagerTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypy.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.adapter.DialogAddPriceAdapter;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.BuyData;
import net.selrozo.b2b2c.android.bean.MarkupGoods;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;

import shopserver.CartApi;
import shopserver.ShopServer;
import shopserver.ShopServerRule;

/**
 * The cart tab of the main screen against the shop stand-in: member 1's cart holds 2 x Chateau Lafleur (238.00, cartId 1) and
 * 1 x Sauvignon Blanc (119.00, cartId 2).
 */
@RunWith(RobolectricTestRunner.class)
public class CartShowFragmentTest {

    /**
     * Provides a fresh ShopServer for each test; server() is used both to log members in and to
     * inspect or alter their carts.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Stays null until open() runs; tearDown only destroys an activity when one was built.
     */
    private ActivityController<MainFragmentManager> controller;
    private MainFragmentManager host;
    private CartShowFragment cart;

    /**
     * Resets the application singleton to logged out with an empty local cart, so one test's
     * member or local cart cannot leak into the next.
     */
    @Before
    public void setUp() {
        MyShopApplication.getInstance().setMemberInfo(null);
        MyShopApplication.getInstance().setCartData("{}");
    }

    /**
     * Idles the main looper first so queued answers are handled before the activity is paused,
     * stopped and destroyed.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void goodsAddedFromADetailShowInTheCartWithTheTotalOfTheCheckedGoodsAndSettle() {
        // Member 1's cart starts with two lines, so the list must show two goods rows before the
        // add.
        logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        // Adds one unit of goods 1021 to the cart through the app's own helper, and waits until
        // the server holds it as a third line.
        GoodHelper.addCart(host, MyShopApplication.getInstance(), Collections.singletonList(new BuyData(1021, 1)));
        waitFor(() -> shop.server().obj("carts").getAsJsonArray("1").size() == 3);
        // Leaving the cart tab and coming back makes the fragment load the cart again, so the
        // third line appears.
        host.findViewById(R.id.rlHomeID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.rlCartID).performClick();
        waitFor(() -> rows() == 3);
        assertEquals("Chateau Lafleur Bordeaux 2018", text(row(0), R.id.tvGoodsName));
        assertEquals("2", text(row(0), R.id.tvAppCommonCount));
        assertEquals("Volume discount", text(row(0), R.id.tvType));
        // Only the first row shows the discount block; the second row's block is hidden.
        assertEquals(View.GONE, row(1).findViewById(R.id.clDiscount).getVisibility());
        assertEquals("Barossa Valley Shiraz 2019", text(row(2), R.id.tvGoodsName));

        // Checking all gives 2 x 238.00 + 1 x 119.00 + 198.00 for the added line = 793.00.
        host.findViewById(R.id.cbCartAll).performClick();
        assertEquals("Total: ¥793.00", text(host.getWindow().getDecorView(), R.id.tvCartTotal));
        // Unchecking the single 119.00 line leaves 793.00 - 119.00 = 674.00.
        row(1).findViewById(R.id.btnSpuSelect).performClick();
        assertEquals("Total: ¥674.00", text(host.getWindow().getDecorView(), R.id.tvCartTotal));

        host.findViewById(R.id.btnCartSettle).performClick();
        Intent buy = shadowOf(host).getNextStartedActivity();
        assertEquals(BuyStep1Activity.class.getName(), buy.getComponent().getClassName());
        JsonObject goods = JsonParser.parseString(buy.getStringExtra(BuyStep1Activity.BUY_DATA)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1011, goods.get("goodsId").getAsInt());
        assertEquals(2, goods.get("buyNum").getAsInt());
        assertEquals(1, goods.get("cartId").getAsInt());
        assertEquals(1, buy.getIntExtra(BuyStep1Activity.IS_CART, 0));
    }

    @Test
    public void aQuantityPastTheStockIsRefusedWithTheStandInsMessageAndTheStockTaken() {
        logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        // Lowers goods 1011's stock on the server to 1, below the 2 already in the cart.
        CartApi.stock(shop.server(), 1011).addProperty("goodsStorage", 1);

        row(0).findViewById(R.id.btnAppCommonAdd).performClick();
        waitFor(() -> "1".equals(text(row(0), R.id.tvAppCommonCount)));
        assertEquals("Only 1 left in stock", ShadowToast.getTextOfLatestToast());
        assertEquals(1, line(1).get("buyNum").getAsInt());

        row(1).findViewById(R.id.btnAppCommonAdd).performClick();
        waitFor(() -> line(2).get("buyNum").getAsInt() == 2);
        waitFor(() -> "2".equals(text(row(1), R.id.tvAppCommonCount)));

        // The count field is an EditText; typing into it while focused sends the new quantity.
        EditText typed = (EditText) row(1).findViewById(R.id.tvAppCommonCount);
        typed.requestFocus();
        typed.setText("5");
        waitFor(() -> line(2).get("buyNum").getAsInt() == 5);
        waitFor(() -> "6".equals(badge(host).getText().toString()));
        // the accepted quantity written back into the field is not sent again
        int edits = edits();
        // Waits 300 ms of idling for any extra edit to reach the server log.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() >= end);
        assertEquals(edits, edits());
    }

    @Test
    public void aTypedQuantityLeavesNoWatcherBehindAndOneTooLongForANumberTakesTheStock() {
        logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        EditText typed = (EditText) row(1).findViewById(R.id.tvAppCommonCount);
        typed.requestFocus();
        typed.setText("3");
        waitFor(() -> "5".equals(badge(host).getText().toString()));
        // Clearing focus before the add click means one click must cost exactly one edit request,
        // with no leftover text watcher sending another.
        typed.clearFocus();
        int edits = edits();
        row(1).findViewById(R.id.btnAppCommonAdd).performClick();
        waitFor(() -> line(2).get("buyNum").getAsInt() == 4);
        pause();
        assertEquals(edits + 1, edits());

        typed.requestFocus();
        // 99999999999 does not fit in an int; the app sends the goods' stock instead, and the
        // field then shows 60.
        typed.setText("99999999999");
        waitFor(() -> line(2).get("buyNum").getAsInt() == 60);
        assertEquals("60", typed.getText().toString());
    }

    @Test
    public void aRefusedStockIsNotSentAgainAndAgain() {
        logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        // From here on, every cart edit request fails with a 400 and this message.
        shop.server().route("/api/cart/edit", req -> {
            throw ShopServer.fail(400, "This wine is no longer sold");
        });
        // One click may cause two edit requests in total; the pause and the assertion check that
        // no third request follows.
        row(0).findViewById(R.id.btnAppCommonAdd).performClick();
        waitFor(() -> edits() == 2);
        pause();
        assertEquals(2, edits());
    }

    @Test
    public void aCheckKeepsToItsGoodsWhenTheRowsAreBoundAgain() {
        logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        // Checks the Chateau Lafleur row, which is row 0 before the reorder.
        row(0).findViewById(R.id.btnSpuSelect).performClick();
        // the lines come in another order: each row is bound to the other goods
        JsonArray lines = shop.server().obj("carts").getAsJsonArray("1");
        // Moves the first server line to the end, so after the refresh each row position is bound
        // to the other goods.
        lines.add(lines.remove(0));
        // CARTREFRESH on the default EventBus makes the fragment load the cart again.
        EventBus.getDefault().post(new EventObj(EventObj.CARTREFRESH));
        waitFor(() -> text(row(0), R.id.tvGoodsName).startsWith("Marlborough"));
        // Only Lafleur stays checked, so the total is still 2 x 238.00 = 476.00.
        assertEquals("Total: ¥476.00", text(host.getWindow().getDecorView(), R.id.tvCartTotal));
        // Each row's checkbox must be checked exactly when that row shows Lafleur, whichever
        // position it now holds.
        for (int i = 0; i < 2; i++) {
            boolean lafleur = text(row(i), R.id.tvGoodsName).startsWith("Chateau Lafleur");
            assertEquals(lafleur, ((CheckBox) row(i).findViewById(R.id.btnSpuSelect)).isChecked());
        }
    }

    @Test
    public void theMarkupDialogTakesACountUpToTheStockAndRefusesOneTooLongForANumber() {
        // Hosts DialogAddPriceAdapter on its own in a plain activity and RecyclerView, without the
        // cart screen.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        DialogAddPriceAdapter adapter = new DialogAddPriceAdapter();
        // An empty listener, since the adapter is given one before any count is typed.
        adapter.setOnNumChangeListener(() -> { });
        list.setAdapter(adapter);
        // The markup goods have a stock of 5, so typing 5 is accepted as the buy count.
        MarkupGoods goods = new Gson().fromJson("{\"goodsName\":\"Rose Sparkling\",\"markupPrice\":9.90,\"basePrice\":59.00,\"goodsStorage\":5}", MarkupGoods.class);
        adapter.addAll(Collections.singletonList(goods));
        // Measuring and laying out the list creates the row view, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        EditText count = (EditText) list.getChildAt(0).findViewById(R.id.tvAppCommonCount);
        count.requestFocus();
        count.setText("5");
        assertEquals(5, goods.getBuyNum());
        assertEquals("5", count.getText().toString());
        // A count too long for an int is refused: the buy count becomes 0 and the field shows 0.
        count.setText("99999999999");
        assertEquals(0, goods.getBuyNum());
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void anEditWithATokenNoLongerValidLogsOut() {
        String token = logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        // Ends the session on the server only; the app still holds the token.
        shop.server().logout(token);

        row(0).findViewById(R.id.btnAppCommonMinus).performClick();
        waitFor(() -> MyShopApplication.getInstance().getToken().isEmpty());
        assertEquals(2, line(1).get("buyNum").getAsInt());
    }

    @Test
    public void loggedOutTheCartIsTheLocalCartDataAndItRefreshesAfterLogInAndAfterPay() {
        // Logged out, the local cart data maps a goods id to a quantity, here 2 units of goods
        // 1021.
        MyShopApplication.getInstance().setCartData("{\"1021\":2}");
        open();
        waitFor(() -> rows() == 1);
        assertEquals("Barossa Valley Shiraz 2019", text(row(0), R.id.tvGoodsName));

        // Logged out, an add rewrites the local cart data instead of calling the server: 2 becomes
        // 3.
        row(0).findViewById(R.id.btnAppCommonAdd).performClick();
        waitFor(() -> "{\"1021\":3}".equals(MyShopApplication.getInstance().getCartData()));

        // log in: the logged-out cart is merged into the member's, and the cart refreshes
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.etName)).setText("13800000001");
        ((EditText) login.get().findViewById(R.id.etPwd)).setText("wine2024");
        login.get().findViewById(R.id.tvLogin).performClick();
        waitFor(() -> rows() == 3);
        assertEquals("{}", MyShopApplication.getInstance().getCartData());
        // Badge: 2 + 1 from the member's two lines + 3 merged = 6.
        waitFor(() -> "6".equals(badge(host).getText().toString()));
        assertEquals("{\"cartId\":4,\"goodsId\":1021,\"commonId\":102,\"buyNum\":3}", line(4).toString());
        // Closes the login screen so it does not outlive the test.
        login.pause().stop().destroy();

        JsonObject added = new JsonObject();
        added.addProperty("cartId", 9);
        added.addProperty("goodsId", 1041);
        added.addProperty("buyNum", 1);
        // A line added straight into the server cart appears only after the CARTREFRESH event.
        shop.server().obj("carts").getAsJsonArray("1").add(added);
        EventBus.getDefault().post(new EventObj(EventObj.CARTREFRESH));
        waitFor(() -> rows() == 4);
    }

    @Test
    public void deletesTheCheckedGoodsInEditMode() {
        logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        // Edit mode shows the delete button in place of settling.
        host.findViewById(R.id.tvCartEdit).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.btnCartDelete).getVisibility());
        row(1).findViewById(R.id.btnSpuSelect).performClick();
        host.findViewById(R.id.btnCartDelete).performClick();
        waitFor(() -> rows() == 1);
        assertEquals(1, shop.server().obj("carts").getAsJsonArray("1").size());
        waitFor(() -> "2".equals(badge(host).getText().toString()));
    }

    @Test
    public void aBundleOnlyCartKeepsItsBundleOnAllAndEditAndAnEmptyCartSaysSo() {
        // Member 2's cart holds only a bundle, shown through its bundle views rather than goods
        // rows.
        logIn(shop.server(), 2);
        open();
        // The bundle count view exists once the cart answer has been bound.
        waitFor(() -> ((TextView) host.findViewById(R.id.tvBundlingCount)) != null);
        assertEquals("¥430.00", text(host.getWindow().getDecorView(), R.id.tvBundlingPrice));
        host.findViewById(R.id.cbCartAll).performClick();
        // Checking all and then entering edit mode must keep the list and the bundle visible.
        host.findViewById(R.id.tvCartEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tvBundlingCount).getVisibility());

        // Replaces member 2's cart with an empty array, so the refresh hides the list.
        shop.server().obj("carts").add("2", new JsonArray());
        EventBus.getDefault().post(new EventObj(EventObj.CARTREFRESH));
        waitFor(() -> list().getVisibility() != View.VISIBLE);
        // Tapping check all on the empty cart must still leave the empty message shown.
        host.findViewById(R.id.cbCartAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.findViewById(R.id.tvCartEmpty).isShown());
        assertEquals("Your cart is empty", text(host.getWindow().getDecorView(), R.id.tvCartEmpty));
    }

    @Test
    public void aTimeLimitedRowCountsDownAsDaysAndHhMmSs() {
        // Logged out, goods 1041 is the time-limited row.
        MyShopApplication.getInstance().setCartData("{\"1041\":1}");
        open();
        waitFor(() -> rows() == 1);
        // Joins the texts inside the countdown layout: two days and zero hours, minutes and
        // seconds.
        assertEquals("02d 00:00:00", String.join("", texts(row(0).findViewById(R.id.llTime))));
    }

    @Test
    public void aCartAnswerAfterTheScreenClosedIsDropped() {
        logIn(shop.server(), 1);
        open();
        waitFor(() -> rows() == 2);
        // Leaving and reopening the cart tab issues another cart load whose answer may still be
        // pending.
        host.findViewById(R.id.rlHomeID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.rlCartID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is destroyed right away; clearing controller stops tearDown from destroying
        // it a second time.
        controller.pause().stop().destroy();
        controller = null;
        // Runs the looper for 500 ms so a late answer lands after the destroy; the test passes if
        // handling it throws nothing.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the member in on the stand-in and in the app; returns the token. */
    public static String logIn(ShopServer server, int memberId) {
        // Takes the member from the server's members list by position memberId - 1, then stores
        // the token from the server's login in the app.
        JsonObject member = server.list("members").get(memberId - 1).getAsJsonObject();
        MemberInfo info = new MemberInfo();
        info.setMemberId(memberId);
        info.setToken(server.login(member));
        MyShopApplication.getInstance().setMemberInfo(info);
        return info.getToken();
    }

    private void open() {
        // Sets the agreement flag before the activity is built; the cart tab is then clicked and
        // the looper idled so the fragment is attached and can be found.
        MyShopApplication.getInstance().setIsAgrrement(true);
        controller = Robolectric.buildActivity(MainFragmentManager.class).setup();
        host = controller.get();
        host.findViewById(R.id.rlCartID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartShowFragment) {
                cart = (CartShowFragment) f;
            }
        }
    }

    private RecyclerView list() {
        return (RecyclerView) cart.getView().findViewById(R.id.rv_list);
    }

    /**
     * Lays the list out 5000 px tall so every row exists as a child, and counts only children
     * holding both a goods name and a checkbox.
     */
    private int rows() {
        RecyclerView list = list();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvGoodsName) != null && list.getChildAt(i).findViewById(R.id.btnSpuSelect) != null) {
                n++;
            }
        }
        return n;
    }

    /**
     * Calls rows() first so the list is laid out; the index is a child position in the list.
     */
    private View row(int i) {
        rows();
        return list().getChildAt(i);
    }

    /**
     * Searches member 1's cart on the server by cartId; a missing line fails the test.
     */
    private JsonObject line(int cartId) {
        for (JsonElement e : shop.server().obj("carts").getAsJsonArray("1")) {
            if (e.getAsJsonObject().get("cartId").getAsInt() == cartId) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no cart line " + cartId);
    }

    /**
     * Counts POST requests to the cart edit path in the server's request log.
     */
    private int edits() {
        int n = 0;
        for (String line : shop.server().log()) {
            n += line.startsWith("POST /api/cart/edit") ? 1 : 0;
        }
        return n;
    }

    /** Lets any further answer land. */
    private static void pause() {
        // Keeps idling the looper for 300 ms through waitFor.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Reads an EditText's editable text or a TextView's text, whichever the id finds under root.
     */
    private static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof EditText ? ((EditText) v).getText().toString() : ((TextView) v).getText().toString();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        // Idles, checks, and sleeps 10 ms between rounds; past the 10 s deadline the assertion
        // fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
