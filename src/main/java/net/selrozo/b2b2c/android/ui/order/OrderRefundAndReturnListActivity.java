/*
 * Shows the member's refund requests or return requests in one vertical list. onCreate settles the
 * flag first, then uses it three times: for the title, for the adapter and as the path segment of
 * the list request, so one screen serves both kinds. Each reply replaces what the adapter shows.
 * The event handler reloads the list after a send-back or cancellation done on another screen.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.OrderRefundAndReturnListAdapter;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * The member's refunds (extra "flag" = "refund") or returns (any other flag). It reloads when a
 * request was cancelled or goods were sent back (EventObj ORDERREFUNDSENDDELAY).
 */
public class OrderRefundAndReturnListActivity extends OrderBaseActivity {

    /**
     * Intent extra key. Only the exact value "refund" selects refunds.
     */
    public static final String FLAG = "flag";

    private String flag;
    private OrderRefundAndReturnListAdapter adapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_refund_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = getIntent().getStringExtra(FLAG);
        // Null or any unknown value becomes "return", so later code only ever sees "refund" or
        // "return". For example, a missing extra loads the return list.
        if (!"refund".equals(flag)) {
            flag = "return";
        }
        setCommonHeader(getString("refund".equals(flag) ? R.string.refund_list_title : R.string.return_list_title));
        RecyclerView rv = (RecyclerView) findViewById(R.id.rvRefund);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderRefundAndReturnListAdapter(context);
        // The adapter is given the same flag that picks the request path, so rows and data are
        // always of the same kind.
        adapter.setFlag(flag);
        rv.setAdapter(adapter);
        requestList();
    }

    public void onEventMainThread(EventObj eventObj) {
        if (EventObj.ORDERREFUNDSENDDELAY.equals(eventObj.getFlag())) {
            requestList();
        }
    }

    private void requestList() {
        HashMap<String, String> params = params();
        // The flag is the path segment. For example, flag "refund" posts to the member refund list
        // endpoint and "return" to the return list endpoint.
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/" + flag + "/list", new Reply() {
            @Override
            public void response(String data) {
                List<RefundItemVo> list = JsonUtil.toBean(data, "refundItemVoList", new TypeToken<List<RefundItemVo>>() {
                }.getType());
                // Each reply hands the whole parsed list to the adapter and redraws every row. A
                // reload triggered by the event therefore redraws all rows from the new reply.
                adapter.setDatas(list);
                adapter.notifyDataSetChanged();
            }
        }, params);
    }
}
