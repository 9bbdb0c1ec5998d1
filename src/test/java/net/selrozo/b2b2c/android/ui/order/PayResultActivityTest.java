/*
 * Tests read the amount and way text on the pay result screens, follow the details link, and
 * collect the event flags posted on the default EventBus through onEvent. The last test runs the
 * order list's pay dialog with the balance checked, then opens the PaySuccessActivity that it
 * launched. Global.currentPayAmount is static, so each test sets it before launching the screen it
 * checks.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ypy.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;


/**
 * Pay success and pay fail show the amount being paid (Global.currentPayAmount) and the way; leaving either
 * asks the cart to refresh. Paying an order of the order list from the balance goes to pay success as paid online.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest extends OrderTestSupport {

    /**
     * Flags of every EventObj received while registered; they are read after the success screen is
     * destroyed.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * This EventBus library delivers posted events to public methods named onEvent, which is how
     * this test object receives EventObj posts.
     */
    public void onEvent(EventObj eventObj) {
        events.add(eventObj.getFlag());
    }

    @After
    public void tearDown() {
        // lets butterknife's shared click debounce re-arm before the next test
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering keeps this test instance from receiving events after its test; only the
        // first test registers.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void paySuccessShowsTheAmountAndTheWayAndRefreshesTheCartOnLeaving() {
        // Registered before the screen is built, so the event posted on leaving is caught.
        EventBus.getDefault().register(this);
        Global.currentPayAmount = new BigDecimal("685.00");
        Intent intent = new Intent().putExtra("payWay", PaySuccessActivity.PAYNORMAL).putExtra("payId", "1");
        // Built directly rather than with start(), so the test drives pause, stop and destroy
        // itself, and closeAll does not destroy it again.
        ActivityController<PaySuccessActivity> controller = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup();
        PaySuccessActivity success = controller.get();
        assertEquals("¥685.00", ((TextView) success.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("Paid online", ((TextView) success.findViewById(R.id.tvWay)).getText().toString());

        success.findViewById(R.id.tvSeeDetails).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // Destroying the screen posts CARTREFRESH and resets the amount; BigDecimal equals also
        // compares scale, so the check below needs exactly 0.00 and not plain zero.
        controller.pause().stop().destroy();
        assertTrue(events.contains(EventObj.CARTREFRESH));
        assertEquals(new BigDecimal("0.00"), Global.currentPayAmount);
    }

    @Test
    public void payFailShowsTheAmountAndCashOnDeliveryShowsItsLabel() {
        Global.currentPayAmount = new BigDecimal("149.00");
        // Goes through start(), so closeAll destroys this screen after the test.
        PayFailActivity fail = start(PayFailActivity.class, new Intent().putExtra("payWay", PayFailActivity.PAYNORMAL));
        assertEquals("¥149.00", ((TextView) fail.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("Paid online", ((TextView) fail.findViewById(R.id.tvWay)).getText().toString());

        PaySuccessActivity delivery = start(PaySuccessActivity.class, new Intent().putExtra("payWay", PaySuccessActivity.PAYDELIVERY));
        assertEquals("Cash on delivery", ((TextView) delivery.findViewById(R.id.tvWay)).getText().toString());
        assertEquals(View.GONE, delivery.findViewById(R.id.tvAmount).getVisibility());
    }

    @Test
    public void anOrderPaidFromTheBalanceOnTheAlipayPathShowsPaySuccessAsPaidOnline() {
        // Sets the server's predeposit entry under key "1" to 500, which covers the order's
        // 398.00.
        shop.server().obj("buy").getAsJsonObject("predeposit").addProperty("1", 500);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);

        OrderListActivity list = start(OrderListActivity.class, new Intent().putExtra(OrderListActivity.STATE, "new"));
        MyRecyclerView rv = (MyRecyclerView) list.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The pay button lives in the inner recycler, which is laid out so that the first row's
        // button exists.
        RecyclerView recycler = (RecyclerView) rv.getRecycler();
        layout(recycler);
        recycler.findViewById(R.id.btnPayOrder).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rlAlipay) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("¥398.00", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());
        ((CheckBox) pay.findViewById(R.id.cbPredeposit)).setChecked(true);
        ((EditText) pay.findViewById(R.id.etPayPassword)).setText("135790");
        // Chooses Alipay with the balance box checked and a pay password entered, and the list
        // finishes after the payment.
        pay.findViewById(R.id.rlAlipay).performClick();
        waitFor(list::isFinishing);

        Intent paid = shadowOf(list).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        PaySuccessActivity success = start(PaySuccessActivity.class, paid);
        assertEquals("Paid online", ((TextView) success.findViewById(R.id.tvWay)).getText().toString());
        assertEquals("¥398.00", ((TextView) success.findViewById(R.id.tvAmount)).getText().toString());
        // The first order now has state 20 on the server, the state the list tests use for a paid
        // order.
        assertEquals(20, shop.server().obj("orders").getAsJsonArray("orders").get(0).getAsJsonObject().get("ordersState").getAsInt());
    }
}
