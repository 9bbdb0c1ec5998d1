package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.OrderReturnDialogFragment;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Return of one goods of an order (extras "ordersId", "ordersGoodsId"): reason, quantity and a
 * message. Once the seller agrees, the goods are sent back from the return list
 * (OrderReturnGoodSendActivity).
 */
public class OrderReturnGoodActivity extends BaseActivity {

    private int ordersId;
    private int ordersGoodsId;
    private int reasonId;
    private ArrayList<RefundReasonListItem> reasonList;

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
        findViewById(R.id.tvReason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasons();
            }
        });
        findViewById(R.id.btnCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", "" + ordersId);
        params.put("ordersGoodsId", "" + ordersGoodsId);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/return/add", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                OrdersGoodsVo goods = JsonUtil.toBean(data, "ordersGoodsVo", OrdersGoodsVo.class);
                reasonList = JsonUtil.toBean(data, "reasonList", new TypeToken<ArrayList<RefundReasonListItem>>() {
                }.getType());
                OrderGoodsViews.show(context, (LinearLayout) findViewById(R.id.llGoods), Collections.singletonList(goods));
                ((EditText) findViewById(R.id.etNum)).setText("" + goods.getBuyNum());
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                TToast.showShort(context, error);
            }
        }, params);
    }

    private void showReasons() {
        if (reasonList == null || reasonList.isEmpty()) {
            return;
        }
        OrderReturnDialogFragment dialog = new OrderReturnDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("reasonList", reasonList);
        dialog.setArguments(args);
        dialog.setOnBackListener(new OrderReturnDialogFragment.OnBackListener() {
            @Override
            public void back(String name, int sId) {
                reasonId = sId;
                ((TextView) findViewById(R.id.tvReason)).setText(name);
            }
        });
        dialog.show(getSupportFragmentManager(), "reason");
    }

    private void commit() {
        if (reasonId == 0) {
            TToast.showShort(context, getString(R.string.choose_refund_reason));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", "" + ordersId);
        params.put("ordersGoodsId", "" + ordersGoodsId);
        params.put("reasonId", "" + reasonId);
        params.put("goodsNum", ((EditText) findViewById(R.id.etNum)).getText().toString());
        params.put("buyerMessage", ((EditText) findViewById(R.id.etMessage)).getText().toString());
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/return/save", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                TToast.showShort(context, getString(R.string.refund_sent));
                EventBus.getDefault().post(1);
                finish();
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                TToast.showShort(context, error);
            }
        }, params);
    }
}
