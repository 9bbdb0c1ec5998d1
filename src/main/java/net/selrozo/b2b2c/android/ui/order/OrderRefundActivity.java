/*
 * Loads a paid order's goods, amount and refund reasons, then posts a refund of the whole order.
 * onForm makes tvReason open the base's reason dialog and btnCommit call commit. commit builds the
 * order id and message and hands them to sendRefund, which adds the chosen reason or stops with a
 * toast if none has been picked.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Refund of a whole paid order (extra "ordersId"): the member picks a reason and may leave a
 * message. On success the order list reloads (Integer 1) and the screen closes.
 */
public class OrderRefundActivity extends OrderBaseActivity {

    private int ordersId;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_refund);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.order_refund_all));
        ordersId = getIntent().getIntExtra("ordersId", 0);
        // Wired before the load, but pick does nothing until the reply has filled reasonList.
        onForm(R.id.tvReason);

        HashMap<String, String> params = params("ordersId", "" + ordersId);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/refund/all", new Reply() {
            @Override
            public void response(String data) {
                OrdersVo ordersVo = JsonUtil.toBean(data, "ordersVo", OrdersVo.class);
                // Setting the base's reasonList is what enables the reason dialog.
                reasonList = JsonUtil.toBean(data, "reasonList", new TypeToken<ArrayList<RefundReasonListItem>>() {
                }.getType());
                // The goods and the amount come from the same order object, so the amount shown is
                // the whole order's amount.
                showGoods(ordersVo.getOrdersGoodsVoList());
                ((TextView) findViewById(R.id.tvRefundAmount)).setText(ShopHelper.getPriceStringUnit(ordersVo.getOrdersAmount()));
            }
        }, params);
    }

    @Override
    protected void commit() {
        // The message is not checked; an empty field is sent as an empty string.
        HashMap<String, String> params = params("ordersId", "" + ordersId,
                "buyerMessage", ((EditText) findViewById(R.id.etMessage)).getText().toString());
        // sendRefund adds reasonId to this map and posts only when a reason has been chosen.
        sendRefund("https://www.shop.example/api/member/refund/all/save", params);
    }
}
