/*
 * Form for returning one goods line of an order. onCreate reads both ids and loads that goods and
 * the return reasons. It shows the goods and pre-fills the quantity with the number bought. The
 * reasons are kept in a field inherited from the base class, and the reason view is handed to the
 * base form. commit posts the ids, the quantity typed and the message through the base class's
 * sendRefund.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Return of one goods of an order (extras "ordersId", "ordersGoodsId"): reason, quantity and a
 * message. Once the seller agrees, the goods are sent back from the return list
 * (OrderReturnGoodSendActivity).
 */
public class OrderReturnGoodActivity extends OrderBaseActivity {

    /**
     * Both are 0 when the extra is absent, and both are sent as decimal text in the load and the
     * save.
     */
    private int ordersId;
    private int ordersGoodsId;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_return_good);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.order_return_goods));
        ordersId = getIntent().getIntExtra("ordersId", 0);
        ordersGoodsId = getIntent().getIntExtra("ordersGoodsId", 0);
        // Hands the reason view id to the base class's form handling before any reply has arrived.
        onForm(R.id.tvReason);

        HashMap<String, String> params = params("ordersId", "" + ordersId, "ordersGoodsId", "" + ordersGoodsId);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/return/add", new Reply() {
            @Override
            public void response(String data) {
                OrdersGoodsVo goods = JsonUtil.toBean(data, "ordersGoodsVo", OrdersGoodsVo.class);
                // Stored in the inherited field rather than used here, so code in the base class
                // can reach the reasons.
                reasonList = JsonUtil.toBean(data, "reasonList", new TypeToken<ArrayList<RefundReasonListItem>>() {
                }.getType());
                // showGoods takes a list, so the single goods is wrapped. For example, a goods
                // bought 3 times shows one row, and the quantity field starts at 3.
                showGoods(Collections.singletonList(goods));
                ((EditText) findViewById(R.id.etNum)).setText("" + goods.getBuyNum());
            }
        }, params);
    }

    @Override
    protected void commit() {
        // Quantity and message are read from the fields at the moment of commit and sent as typed.
        HashMap<String, String> params = params("ordersId", "" + ordersId,
                "ordersGoodsId", "" + ordersGoodsId,
                "goodsNum", ((EditText) findViewById(R.id.etNum)).getText().toString(),
                "buyerMessage", ((EditText) findViewById(R.id.etMessage)).getText().toString());
        sendRefund("https://www.shop.example/api/member/return/save", params);
    }
}
