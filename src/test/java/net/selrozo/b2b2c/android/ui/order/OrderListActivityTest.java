/*
 * Drives the order list screen against the test shop server, with member 1 logged in by
 * OrderTestSupport. Each test opens the list filtered by an order state and finds a button inside
 * the row of a named goods item. It clicks the button, confirms the dialog when one asks, and then
 * waits on both the list's row count and the server's stored order JSON. The helpers below reach
 * the adapter and the inner recycler of MyRecyclerView, which every count and row search goes
 * through.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.custom.dialog.PayChoosenDialog;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends OrderTestSupport {

    /**
     * Waits for at least one row, so a state with no orders times out here instead of returning an
     * empty list.
     */
    private OrderListActivity open(String state) {
        OrderListActivity list = start(OrderListActivity.class,
                new Intent().putExtra(OrderListActivity.STATE, state));
        waitFor(() -> listed(list) > 0);
        return list;
    }

    private static BaseQuickAdapter adapter(OrderListActivity list) {
        return (BaseQuickAdapter) rv(list).getAdapter();
    }

    private static MyRecyclerView rv(OrderListActivity list) {
        return (MyRecyclerView) list.findViewById(R.id.rv);
    }

    private static int listed(OrderListActivity list) {
        return adapter(list).getCount();
    }

    /**
     * Lays out the inner recycler and walks up from the goods name text to the nearest ancestor
     * that holds the id, so the button found belongs to that goods item's row.
     */
    private static View button(OrderListActivity list, String goodsName, int id) {
        return inRow(rv(list).getRecycler(), goodsName, id);
    }

    @Test
    public void listsTheMembersOrdersByState() {
        OrderListActivity list = open("new");
        assertEquals(1, listed(list));
        assertEquals(View.VISIBLE, button(list, "Bordeaux Red 2015", R.id.btnPayOrder).getVisibility());

        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // member 1 has six orders; member 2's order is not listed
        waitFor(() -> listed(list) == 6);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Tab 3 lists one order, and that order's row offers the confirm-receipt button.
        waitFor(() -> listed(list) == 1);
        assertEquals(View.VISIBLE, button(list, "Chianti Classico 2019", R.id.btnOrderSure).getVisibility());
    }

    @Test
    public void aMembersTwelveOrdersComeInTwoPages() {
        // Six deep copies of the first order join the member's six, making twelve; the first page
        // shows 10 and loading more adds the last 2.
        JsonArray orders = server.obj("orders").getAsJsonArray("orders");
        for (int i = 0; i < 6; i++) {
            orders.add(orders.get(0).deepCopy());
        }
        OrderListActivity list = open("");
        assertEquals(10, listed(list));
        adapter(list).onLoadMore(); // what the list does when it is scrolled to its end
        waitFor(() -> listed(list) == 12);
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        OrderListActivity list = open("new");
        button(list, "Bordeaux Red 2015", R.id.btnOrderCancel).performClick();
        confirmDialog();
        waitFor(() -> listed(list) == 0);
        // Cancelling moves order 101 to state 0 on the server, and the order leaves the "new"
        // list.
        assertEquals(0, state(server, 101));
    }

    @Test
    public void confirmsReceipt() {
        OrderListActivity list = open("send");
        button(list, "Chianti Classico 2019", R.id.btnOrderSure).performClick();
        confirmDialog();
        waitFor(() -> listed(list) == 0);
        // Confirming receipt takes order 103 to state 40, so it leaves the "send" list.
        assertEquals(40, state(server, 103));
    }

    @Test
    public void deletesACancelledOrder() {
        OrderListActivity list = open("");
        button(list, "Rose Sparkling", R.id.btnOrderDelete).performClick();
        confirmDialog();
        // The server flags the order as deleted rather than removing it, yet it drops from the
        // all-orders list, so 6 rows become 5.
        waitFor(() -> listed(list) == 5);
        assertTrue(order(server, 105).get("deleted").getAsBoolean());
    }

    @Test
    public void showsTheMessageOfARefusedAction() {
        OrderListActivity list = open("new");
        // the order was paid meanwhile: the stand-in no longer lets it be cancelled
        order(server, 101).addProperty("ordersState", 20);
        button(list, "Bordeaux Red 2015", R.id.btnOrderCancel).performClick();
        confirmDialog();
        // The server's refusal message reaches the user as a toast, and the order keeps the state
        // 20 set above.
        waitFor(() -> "This order can no longer be cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, state(server, 101));
    }

    @Test
    public void theLoadingDialogClosesWhenAnActionCannotReachTheServer() {
        OrderListActivity list = open("");
        // With the server stopped, every action call fails; each of the three confirmed actions
        // must still show the loading dialog and then close it.
        server.stop();
        int[] buttons = {R.id.btnOrderCancel, R.id.btnOrderSure, R.id.btnOrderDelete};
        String[] goods = {"Bordeaux Red 2015", "Chianti Classico 2019", "Rose Sparkling"};
        for (int i = 0; i < buttons.length; i++) {
            button(list, goods[i], buttons[i]).performClick();
            confirmDialog();
            // After the confirm click, the newest dialog is the loading one, and it must be
            // showing before the failure arrives.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitFor(() -> !loading.isShowing());
        }
    }

    @Test
    public void refundsAPaidOrderThenCancelsTheRequestFromTheRefundList() {
        OrderListActivity list = open("pay");
        button(list, "Rioja Reserva 2018", R.id.btnRefundMoney).performClick();
        OrderRefundActivity refund = next(list, OrderRefundActivity.class);
        waitFor(() -> ((android.widget.LinearLayout) refund.findViewById(R.id.llGoods)).getChildCount() == 1);
        // Takes the first entry of the picker tagged "reason", which the server stores below as
        // "Changed my mind".
        pickFirst(refund, R.id.tvReason, "reason");
        refund.findViewById(R.id.btnCommit).performClick();
        waitFor(refund::isFinishing);

        // saved is the server's live JSON for the request, so later waits read its updates
        // directly.
        JsonObject saved = server.obj("orders").getAsJsonArray("refunds").get(0).getAsJsonObject();
        assertEquals(102, saved.get("ordersId").getAsInt());
        assertEquals("Changed my mind", saved.get("reasonInfo").getAsString());
        // Once the refund is saved, the row swaps the refund button for the goods refund button.
        waitFor(() -> button(list, "Rioja Reserva 2018", R.id.btnOrderGoodRefund).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, button(list, "Rioja Reserva 2018", R.id.btnRefundMoney).getVisibility());

        // the refund list (as the Mine tab opens it): its detail, then the request is cancelled
        OrderRefundAndReturnListActivity refunds = start(OrderRefundAndReturnListActivity.class,
                new Intent().putExtra(OrderRefundAndReturnListActivity.FLAG, "refund"));
        RecyclerView rv = (RecyclerView) refunds.findViewById(R.id.rvRefund);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Without a layout pass the recycler has no child views to click.
        layout(rv);
        rv.getChildAt(0).performClick();
        OrderRefundAndReturnDetailsActivity info = next(refunds, OrderRefundAndReturnDetailsActivity.class);
        waitFor(() -> "Changed my mind".equals(((TextView) info.findViewById(R.id.tvReasonInfo)).getText().toString()));
        rv.getChildAt(0).findViewById(R.id.tvCancel).performClick();
        confirmDialog();
        waitFor(() -> "cancelled".equals(saved.get("state").getAsString()));
        // The row is laid out again on each poll, because the adapter rebinds it with the
        // "Cancelled" label after the server answers.
        waitFor(() -> {
            layout(rv);
            return findText(rv, "Cancelled") != null;
        });
    }

    @Test
    public void paysAnUnpaidOrderThroughTheChosenService() {
        // Registers a package under this name with Robolectric's package manager, so a lookup for
        // that name succeeds during payment.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        OrderListActivity list = open("new");
        button(list, "Bordeaux Red 2015", R.id.btnPayOrder).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayChoosenDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog shows order 101's amount as 398.00, with the yuan sign and two decimals.
        assertEquals("¥398.00", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());
        pay.findViewById(R.id.rlAlipay).performClick();
        // the Alipay stand-in gets the payment and answers "not paid": the order stays unpaid
        waitFor(() -> "501".equals(PayDemoActivity.lastPayId));
        // The list finishes once the payment is handed off, and state 10 shows that order 101 is
        // still unpaid.
        assertTrue(list.isFinishing());
        assertEquals(10, state(server, 101));
    }

    @Test
    public void opensTheAfterSaleScreensOfARow() {
        OrderListActivity list = open("");
        button(list, "Chianti Classico 2019", R.id.btnOrderGood).performClick();
        assertEquals(1031, started(list, OrderReturnGoodActivity.class).getIntExtra("ordersGoodsId", 0));
        button(list, "Muscat Sweet White", R.id.btnOrderComplaint).performClick();
        assertEquals(1041, started(list, OrderComplaintGoodActivity.class).getIntExtra("ordersGoodsId", 0));
        button(list, "Chianti Classico 2019", R.id.btnOrderShipping).performClick();
        assertEquals("SF1002003004", started(list, OrderDeliveryInfoActivity.class)
                .getStringExtra(OrderDeliveryInfoActivity.SHIPSN));
        // The goods name has no click listener of its own, so the loop climbs to the nearest
        // ancestor that has one: the goods row that opens the virtual order details.
        View goodsRow = button(list, "Tasting Session Ticket", R.id.tvGoodName);
        while (!goodsRow.hasOnClickListeners()) {
            goodsRow = (View) goodsRow.getParent();
        }
        goodsRow.performClick();
        assertEquals(106, started(list, OrderVirtualDetailsActivity.class).getIntExtra(OrderVirtualDetailsActivity.ORDERSID, 0));
    }

    /**
     * Fails unless the next started intent targets screen, and returns that intent for reading
     * extras; each call consumes one started intent.
     */
    private static Intent started(OrderListActivity list, Class<?> screen) {
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
