/*
 * Loads one order by id and fills the header, amount, shipment line and goods rows from the reply.
 * requestOrder runs at start and again whenever an Integer 1 event arrives, so the page follows
 * actions taken on other screens. ordersVo holds the last reply and gates the other actions: the
 * service button does nothing until it is set, and each review button shows only when its flag in
 * the reply is 1. The review buttons open the two review screens with the order id as a String and
 * whether the order is virtual.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UnicornManager;

/**
 * One order: number, state, goods, amount and shipment. GOODSTYPE is the payment's isChain (1 for a
 * store pick-up order). Customer service opens with the order's card. A received order can be
 * reviewed here, and a reviewed one followed up.
 */
public class OrderDetailsActivity extends OrderBaseActivity {

    public static final String ORDERSID = "ordersId";
    public static final String GOODSTYPE = "goodsType";

    /**
     * Read from the ORDERSID extra; 0 if the extra is missing.
     */
    private int ordersId;
    /**
     * Null until the first reply arrives; replaced on every reload.
     */
    private OrdersVo ordersVo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.order_details_title));
        ordersId = getIntent().getIntExtra(ORDERSID, 0);
        // The pick-up badge depends only on the GOODSTYPE extra, not on the reply.
        findViewById(R.id.tvChain).setVisibility(getIntent().getIntExtra(GOODSTYPE, 0) == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the order has loaded are ignored, since the service card needs the
                // order.
                if (ordersVo != null) {
                    openService();
                }
            }
        });
        findViewById(R.id.btnEvaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvaluate(OrderEvaluateActivity.class);
            }
        });
        findViewById(R.id.btnEvaluateAppend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvaluate(OrderEvaluateAppendActivity.class);
            }
        });
        requestOrder();
    }

    /** The review screens take "ordersId" as a String, as the order list sends it. */
    private void openEvaluate(Class<?> screen) {
        Intent intent = new Intent(context, screen);
        // ordersId + "" turns e.g. 42 into "42", the String form that the review screen reads with
        // getStringExtra.
        intent.putExtra("ordersId", ordersId + "");
        // Any isVirtual value other than 1 is sent as 0.
        intent.putExtra("ordersType", ordersVo.getIsVirtual() == 1 ? 1 : 0);
        startActivity(intent);
    }

    /** Posted when an order action went through: the order changed. */
    public void onEventMainThread(Integer flag) {
        // Only 1 reloads the order; other Integer events leave the page as it is.
        if (flag == 1) {
            requestOrder();
        }
    }

    private void requestOrder() {
        HashMap<String, String> params = params("ordersId", "" + ordersId);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/orders/info", new Reply() {
            @Override
            public void response(String data) {
                ordersVo = JsonUtil.toBean(data, "ordersVo", OrdersVo.class);
                ((TextView) findViewById(R.id.tvOrderSn)).setText(getString(R.string.order_sn) + ordersVo.getOrdersSn());
                ((TextView) findViewById(R.id.tvOrderState)).setText(ordersVo.getOrdersStateName());
                ((TextView) findViewById(R.id.tvCreateTime)).setText(ordersVo.getCreateTime());
                ((TextView) findViewById(R.id.tvOrderAmount)).setText(ShopHelper.getPriceStringUnit(ordersVo.getOrdersAmount()));
                TextView tvShip = (TextView) findViewById(R.id.tvShipSn);
                tvShip.setText(getString(R.string.order_ship_sn) + ordersVo.getShipSn());
                // The shipment line hides whenever the reply has no shipment number.
                tvShip.setVisibility(TextUtils.isEmpty(ordersVo.getShipSn()) ? View.GONE : View.VISIBLE);
                // Each reload sets both buttons again, so a button disappears once its flag is no
                // longer 1.
                findViewById(R.id.btnEvaluate).setVisibility(ordersVo.getShowEvaluation() == 1 ? View.VISIBLE : View.GONE);
                findViewById(R.id.btnEvaluateAppend).setVisibility(ordersVo.getShowEvaluationAppend() == 1 ? View.VISIBLE : View.GONE);
                // showGoods clears llGoods first, so repeated reloads do not duplicate the goods
                // rows.
                showGoods(ordersVo.getOrdersGoodsVoList());
            }
        }, params);
    }

    /** As from a service notification: the member is handed to the chat first, then the order card. */
    private void openService() {
        // The order card is sent from the callback, so it goes out only when the member step calls
        // it.
        UnicornManager.inToUnicornAsMember(context, new Runnable() {
            @Override
            public void run() {
                UnicornManager.inToUnicornOrderDetail(context, ordersVo);
            }
        });
    }
}
