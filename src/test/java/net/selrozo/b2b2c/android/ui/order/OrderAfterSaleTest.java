/*
 * Tests the after-sale screens of orders against the test shop server through OrderTestSupport's
 * helpers. It covers a goods return and its shipment back, a complaint, the option pickers
 * surviving a rotation, a review and its follow-up, a refund of virtual codes, and shipment
 * tracking. Each flow fills a screen, commits and waits for the screen to finish. It then checks
 * the record the server stored and the screen that lists it. lastRefund reads the newest entry of
 * the server's refunds array, so a test that adds a refund reads its own.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import net.selrozo.b2b2c.R;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderAfterSaleTest extends OrderTestSupport {

    /**
     * Reads the last element of orders.refunds; with no refunds the index is -1 and Gson's get
     * throws.
     */
    private static JsonObject lastRefund(ShopServer server) {
        com.google.gson.JsonArray refunds = server.obj("orders").getAsJsonArray("refunds");
        return refunds.get(refunds.size() - 1).getAsJsonObject();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void returnsAGoodsAndSendsItBack() {
        OrderReturnGoodActivity ret = start(OrderReturnGoodActivity.class,
                new Intent().putExtra("ordersId", 103).putExtra("ordersGoodsId", 1031));
        // etNum is prefilled with 2 once the order goods are loaded, so that value marks the
        // screen as ready.
        waitFor(() -> "2".equals(((EditText) ret.findViewById(R.id.etNum)).getText().toString()));
        // The picker is reached under the fragment tag reason, the same tag the rotation test
        // looks up after a recreate.
        pickFirst(ret, R.id.tvReason, "reason");
        ((EditText) ret.findViewById(R.id.etNum)).setText("1");
        ret.findViewById(R.id.btnCommit).performClick();
        waitFor(ret::isFinishing);
        assertEquals("ship", lastRefund(server).get("state").getAsString());
        // Returning 1 of the 2 units stores refundAmount 160 with state ship, meaning the goods
        // have yet to be sent back.
        assertEquals(160, lastRefund(server).get("refundAmount").getAsInt());

        OrderRefundAndReturnListActivity returns = start(OrderRefundAndReturnListActivity.class,
                new Intent().putExtra(OrderRefundAndReturnListActivity.FLAG, "return"));
        RecyclerView rv = (RecyclerView) returns.findViewById(R.id.rvRefund);
        // Both the adapter count and the laid-out child count are awaited, since the row is read
        // through getChildAt.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        // with all three buttons shown, at the screen's width, the amount reads on one line
        TextView price = rv.getChildAt(0).findViewById(R.id.tvPrice);
        assertEquals("¥160.00", price.getText().toString());
        // Under native graphics getLineCount reflects real text width, so 1 means ¥160.00 did not
        // wrap beside the three buttons.
        assertEquals(1, price.getLineCount());
        layout(rv);
        rv.getChildAt(0).findViewById(R.id.tvGoodSend).performClick();
        OrderReturnGoodSendActivity send = next(returns, OrderReturnGoodSendActivity.class);
        waitFor(() -> ((LinearLayout) send.findViewById(R.id.llGoods)).getChildCount() == 1);
        pickFirst(send, R.id.tvShip, "ship");
        ((EditText) send.findViewById(R.id.etShipSn)).setText("SF9998887776");
        send.findViewById(R.id.btnCommit).performClick();
        waitFor(send::isFinishing);

        // Sending the goods back moves the refund from ship to sent and stores the chosen
        // shipper's name.
        assertEquals("sent", lastRefund(server).get("state").getAsString());
        assertEquals("SF Express", lastRefund(server).get("shipName").getAsString());
        // The list shows the new state only after it refreshes, so it is laid out on every check
        // until the send button is gone.
        waitFor(() -> {
            layout(rv);
            return rv.getChildAt(0).findViewById(R.id.tvGoodSend).getVisibility() == View.GONE;
        });
        assertNotNull(findText(rv, "Goods sent back"));
    }

    @Test
    public void complainsAboutAGoods() {
        OrderComplaintGoodActivity complaint = start(OrderComplaintGoodActivity.class,
                new Intent().putExtra("ordersId", 104).putExtra("ordersGoodsId", 1041));
        waitFor(() -> ((LinearLayout) complaint.findViewById(R.id.llGoods)).getChildCount() == 1);
        pickFirst(complaint, R.id.tvSubject, "subject");
        ((EditText) complaint.findViewById(R.id.etContent)).setText("The cork was dry");
        complaint.findViewById(R.id.btnCommit).performClick();
        RecyclerView talk = (RecyclerView) complaint.findViewById(R.id.rvTalk);
        // Committing keeps the screen open and adds the complaint as the first entry of its talk
        // list.
        waitFor(() -> talk.getAdapter().getItemCount() == 1);

        JsonObject saved = server.obj("orders").getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals("Goods quality", saved.get("subjectTitle").getAsString());
        assertEquals("The cork was dry", saved.get("complainContent").getAsString());
        // The new complaint's id is also written onto the order's first goods line, linking that
        // goods line to the complaint.
        assertEquals(saved.get("complainId"), order(server, 104).getAsJsonArray("ordersGoodsVoList").get(0)
                .getAsJsonObject().get("complainId"));
        // Once a complaint is filed, the form is hidden.
        assertEquals(View.GONE, complaint.findViewById(R.id.llForm).getVisibility());
    }

    @Test
    public void thePickersStillPickAfterARotation() {
        ActivityController<OrderComplaintGoodActivity> controller = Robolectric.buildActivity(OrderComplaintGoodActivity.class,
                new Intent().putExtra("ordersId", 104).putExtra("ordersGoodsId", 1041)).setup();
        waitFor(() -> ((LinearLayout) controller.get().findViewById(R.id.llGoods)).getChildCount() == 1);
        controller.get().findViewById(R.id.tvSubject).performClick();
        // recreate destroys and rebuilds the activity as a rotation does, and the open picker's
        // dialog fragment is restored under its tag.
        controller.recreate();
        OrderComplaintGoodActivity complaint = controller.get();
        waitFor(() -> ((LinearLayout) complaint.findViewById(R.id.llGoods)).getChildCount() == 1);
        // Tapping select in the restored picker must write into the new activity's tvSubject, not
        // into the destroyed one's.
        DialogFragment picker = (DialogFragment) complaint.getSupportFragmentManager().findFragmentByTag("subject");
        picker.getDialog().findViewById(R.id.tv_select).performClick();
        assertEquals("Goods quality", ((TextView) complaint.findViewById(R.id.tvSubject)).getText().toString());
        controller.destroy();

        // the return's reason picker and the send-back's shipper picker, the same way
        ActivityController<OrderReturnGoodActivity> ret = Robolectric.buildActivity(OrderReturnGoodActivity.class,
                new Intent().putExtra("ordersId", 103).putExtra("ordersGoodsId", 1031)).setup();
        waitFor(() -> "2".equals(((EditText) ret.get().findViewById(R.id.etNum)).getText().toString()));
        ret.get().findViewById(R.id.tvReason).performClick();
        // The same rotation check for the reason picker; the restored fragment is polled for
        // before its select is tapped.
        ret.recreate();
        waitFor(() -> ret.get().getSupportFragmentManager().findFragmentByTag("reason") != null);
        ((DialogFragment) ret.get().getSupportFragmentManager().findFragmentByTag("reason")).getDialog().findViewById(R.id.tv_select).performClick();
        // Any picked reason replaces the choose_refund_reason prompt, and that is all this checks.
        assertNotEquals(ret.get().getString(R.string.choose_refund_reason), ((TextView) ret.get().findViewById(R.id.tvReason)).getText().toString());
        // Committing this return adds a refund, and the send-back screen below is opened with its
        // refundId.
        ret.get().findViewById(R.id.btnCommit).performClick();
        waitFor(ret.get()::isFinishing);
        ret.destroy();
        ActivityController<OrderReturnGoodSendActivity> send = Robolectric.buildActivity(OrderReturnGoodSendActivity.class,
                new Intent().putExtra("refundId", lastRefund(server).get("refundId").getAsInt())).setup();
        waitFor(() -> ((LinearLayout) send.get().findViewById(R.id.llGoods)).getChildCount() == 1);
        send.get().findViewById(R.id.tvShip).performClick();
        send.recreate();
        waitFor(() -> send.get().getSupportFragmentManager().findFragmentByTag("ship") != null);
        ((DialogFragment) send.get().getSupportFragmentManager().findFragmentByTag("ship")).getDialog().findViewById(R.id.tv_select).performClick();
        // The shipper picker's first option is the same shipper the return test expects.
        assertEquals("SF Express", ((TextView) send.get().findViewById(R.id.tvShip)).getText().toString());
        send.destroy();
    }

    @Test
    public void reviewsAReceivedOrderThenFollowsUp() {
        OrderDetailsActivity details = start(OrderDetailsActivity.class,
                new Intent().putExtra(OrderDetailsActivity.ORDERSID, 104));
        // The evaluate button shows once the details of order 104 are loaded and the order can be
        // reviewed.
        waitFor(() -> details.findViewById(R.id.btnEvaluate).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.btnEvaluate).performClick();
        OrderEvaluateActivity review = next(details, OrderEvaluateActivity.class);
        LinearLayout goods = (LinearLayout) review.findViewById(R.id.llGoods);
        waitFor(() -> goods.getChildCount() == 1);
        ((RatingBar) goods.findViewById(R.id.rbScore)).setRating(4);
        ((EditText) goods.findViewById(R.id.etContent)).setText("Honeyed and fresh");
        review.findViewById(R.id.btnCommit).performClick();
        waitFor(review::isFinishing);
        // evaluationState 1 on the order and a first evaluation with scores 4 show that the rating
        // reached the server.
        assertEquals(1, order(server, 104).get("evaluationState").getAsInt());
        JsonObject saved = server.obj("orders").getAsJsonArray("evaluations").get(0).getAsJsonObject();
        assertEquals(4, saved.get("scores").getAsInt());

        // The details screen, still open underneath, refreshes and swaps btnEvaluate for
        // btnEvaluateAppend.
        waitFor(() -> details.findViewById(R.id.btnEvaluateAppend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.btnEvaluate).getVisibility());
        details.findViewById(R.id.btnEvaluateAppend).performClick();
        OrderEvaluateAppendActivity append = next(details, OrderEvaluateAppendActivity.class);
        LinearLayout appendGoods = (LinearLayout) append.findViewById(R.id.llGoods);
        waitFor(() -> appendGoods.getChildCount() == 1);
        // The follow-up screen has no rating bar, only text.
        assertEquals(View.GONE, appendGoods.findViewById(R.id.rbScore).getVisibility());
        append.findViewById(R.id.btnCommit).performClick();
        // an empty follow-up is refused with the stand-in's message
        waitFor(() -> "Write your follow-up review".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) appendGoods.findViewById(R.id.etContent)).setText("Still good a week later");
        append.findViewById(R.id.btnCommit).performClick();
        waitFor(append::isFinishing);
        assertEquals(1, order(server, 104).get("evaluationAppendState").getAsInt());
    }

    @Test
    public void refundsVirtualCodes() {
        OrderVirtualDetailsActivity details = start(OrderVirtualDetailsActivity.class,
                new Intent().putExtra(OrderVirtualDetailsActivity.ORDERSID, 106));
        // tvCodes lists the order's codes, so the known code appearing means loading is done.
        waitFor(() -> ((TextView) details.findViewById(R.id.tvCodes)).getText().toString().contains("TS-7001-4821"));
        details.findViewById(R.id.btnRefund).performClick();
        OrderVirtualRefundActivity refund = next(details, OrderVirtualRefundActivity.class);
        RecyclerView codes = (RecyclerView) refund.findViewById(R.id.xrvVirtualRefund);
        // The adapter is set only once the codes arrive, so it is null-checked before its count of
        // 2 is read.
        waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 2);
        // The RecyclerView is laid out so that getChildAt(0) returns the first code's row to
        // click.
        layout(codes);
        // Clicking the first row selects only that code, so the refund names a single code id:
        // [7001].
        codes.getChildAt(0).performClick();
        ((EditText) refund.findViewById(R.id.etMsg)).setText("Cannot come");
        refund.findViewById(R.id.btnCommit).performClick();
        waitFor(refund::isFinishing);

        JsonObject saved = lastRefund(server);
        assertEquals("virtual", saved.get("type").getAsString());
        assertEquals("[7001]", saved.get("ordersCodeIds").toString());
        waitFor(() -> details.findViewById(R.id.tvRefundDetails).getVisibility() == View.VISIBLE);
        // The open details screen refreshes, showing the refund details link and marking the code
        // as Refund requested.
        assertTrue(((TextView) details.findViewById(R.id.tvCodes)).getText().toString().contains("Refund requested"));
        details.findViewById(R.id.tvRefundDetails).performClick();
        OrderVirtualRefundDetailsActivity info = next(details, OrderVirtualRefundDetailsActivity.class);
        waitFor(() -> ((TextView) info.findViewById(R.id.tvVirtualCodeContent)).getText().toString().contains("TS-7001-4821"));
        // The reason typed into etMsg comes back as the refund's reason.
        assertEquals("Cannot come", ((TextView) info.findViewById(R.id.tvReasonInfo)).getText().toString());
    }

    @Test
    public void tracksTheShipment() {
        OrderDeliveryInfoActivity track = start(OrderDeliveryInfoActivity.class, new Intent()
                .putExtra(OrderDeliveryInfoActivity.SHIPSN, "SF1002003004")
                .putExtra(OrderDeliveryInfoActivity.SHIPCODE, "shunfeng")
                .putExtra(OrderDeliveryInfoActivity.SHIPIMG, "https://www.shop.example/img/goods/3.png"));
        ListView steps = (ListView) track.findViewById(R.id.lvDeliver);
        // Three tracking steps come back for this shipment number and code.
        waitFor(() -> steps.getAdapter().getCount() == 3);
        // The shipper's display name is resolved from the code shunfeng rather than passed in.
        assertEquals("SF Express", ((TextView) track.findViewById(R.id.tvShipName)).getText().toString());
    }
}
