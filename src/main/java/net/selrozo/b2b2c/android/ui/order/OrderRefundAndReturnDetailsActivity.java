/*
 * Shows one refund or return record. The flag extra picks both the title and a segment of the
 * request path, so the two kinds share this screen and one request. The reply fills the state,
 * time, amount, reason, message, shipment line and goods rows.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * One refund ("flag" = "refund") or return (any other flag), by "refundId": state, amount, reason,
 * message, goods and, for a return sent back, its shipment.
 */
public class OrderRefundAndReturnDetailsActivity extends OrderBaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_refund_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "refund", a missing extra included, is treated as a return.
        String flag = "refund".equals(getIntent().getStringExtra("flag")) ? "refund" : "return";
        setCommonHeader(getString("refund".equals(flag)
                ? R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter1
                : R.string.net_selrozo_b2b2c_android_adapter_orderrefundandreturnlistadapter2));
        // refundId defaults to 0 when the extra is missing.
        HashMap<String, String> params = params("refundId", "" + getIntent().getIntExtra("refundId", 0));
        // flag becomes part of the path, and after the check above it can only be "refund" or
        // "return".
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/" + flag + "/info", new Reply() {
            @Override
            public void response(String data) {
                // The reason and the message are read as raw fields of the same object rather than
                // from the bean.
                RefundItemVo refund = JsonUtil.toBean(data, "refundItemVo", RefundItemVo.class);
                ((TextView) findViewById(R.id.tvRefundState)).setText(refund.getCurrentStateText());
                ((TextView) findViewById(R.id.tvTime)).setText(refund.getAddTime());
                ((TextView) findViewById(R.id.tvPrice)).setText(ShopHelper.getPriceStringUnit(refund.getRefundAmount()));
                ((TextView) findViewById(R.id.tvReasonInfo)).setText(JsonUtil.toString(data, "refundItemVo", "reasonInfo"));
                ((TextView) findViewById(R.id.tvMessage)).setText(JsonUtil.toString(data, "refundItemVo", "buyerMessage"));
                String shipSn = JsonUtil.toString(data, "refundItemVo", "shipSn");
                TextView tvShip = (TextView) findViewById(R.id.tvShip);
                tvShip.setText(JsonUtil.toString(data, "refundItemVo", "shipName") + " " + shipSn);
                // The shipment line shows the carrier and the number, e.g. "name 123", and hides
                // when the record has no number.
                tvShip.setVisibility(TextUtils.isEmpty(shipSn) ? View.GONE : View.VISIBLE);
                // The goods rows come from the record's own goods list, not from the order.
                showGoods(refund.getOrdersGoodsVoList());
            }
        }, params);
    }
}
