/*
 * Detail screen for a virtual order. requestOrder loads the order and its refund id, then shows
 * the store, the goods and every goods code with its state. It shows the refund-details link only
 * when a refund exists. The refund button and the details link both act on the last reply, so
 * before the first reply the refund button does nothing. An Integer event of 1 reruns
 * requestOrder.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.VirtualOrdersGoodsCode;
import net.selrozo.b2b2c.android.bean.VirtualOrdersVo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * A virtual order: its store, goods and their codes. Refund opens OrderVirtualRefundActivity for
 * the goods; once a refund exists, its details can be opened.
 */
public class OrderVirtualDetailsActivity extends OrderBaseActivity {

    /**
     * Intent extra key for the order id. The id is read as an int, 0 when absent.
     */
    public static final String ORDERSID = "ordersId";

    private int ordersId;
    /**
     * Replaced by every reply. Above 0 it shows the details link, and it is the id passed to the
     * details screen.
     */
    private int refundId;
    /**
     * Null until the first reply arrives; the refund button checks for that.
     */
    private VirtualOrdersVo virtualOrdersVo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_virtual_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getString(R.string.order_details_title));
        ordersId = getIntent().getIntExtra(ORDERSID, 0);
        findViewById(R.id.btnRefund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first goods line is refunded. For example, an order with two goods
                // lines opens the refund screen for the first line's ordersGoodsId.
                if (virtualOrdersVo != null && !virtualOrdersVo.getOrdersGoodsVoList().isEmpty()) {
                    Intent intent = new Intent(context, OrderVirtualRefundActivity.class);
                    intent.putExtra(OrderVirtualRefundActivity.ORDERSID, ordersId);
                    intent.putExtra(OrderVirtualRefundActivity.ORDERSGOODSID, virtualOrdersVo.getOrdersGoodsVoList().get(0).getOrdersGoodsId());
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.tvRefundDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderVirtualRefundDetailsActivity.class);
                intent.putExtra("refundId", refundId);
                startActivity(intent);
            }
        });
        requestOrder();
    }

    /** Posted when a refund was saved: the codes changed. */
    public void onEventMainThread(Integer flag) {
        if (flag == 1) {
            requestOrder();
        }
    }

    private void requestOrder() {
        HashMap<String, String> params = params("ordersId", "" + ordersId);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/virtual/orders/info", new Reply() {
            @Override
            public void response(String data) {
                virtualOrdersVo = JsonUtil.toBean(data, "virtualOrdersVo", VirtualOrdersVo.class);
                refundId = JsonUtil.toInteger(data, "refundId");
                ((TextView) findViewById(R.id.tvStoreName)).setText(virtualOrdersVo.getStoreName());
                showGoods(virtualOrdersVo.getOrdersGoodsVoList());
                StringBuilder codes = new StringBuilder();
                for (OrdersGoodsVo goods : virtualOrdersVo.getOrdersGoodsVoList()) {
                    for (VirtualOrdersGoodsCode code : goods.getVirtualOrdersGoodsCodeList()) {
                        // One line per code: the code, two spaces, then its state text. trim then
                        // drops the final newline, so three codes give exactly three lines.
                        codes.append(code.getGoodsCode()).append("  ").append(code.getCodeStateText()).append('\n');
                    }
                }
                ((TextView) findViewById(R.id.tvCodes)).setText(codes.toString().trim());
                // Shows the link when refundId is above 0 and hides it otherwise. A reload after a
                // refund is saved therefore shows it.
                findViewById(R.id.tvRefundDetails).setVisibility(refundId > 0 ? View.VISIBLE : View.GONE);
            }
        }, params);
    }
}
