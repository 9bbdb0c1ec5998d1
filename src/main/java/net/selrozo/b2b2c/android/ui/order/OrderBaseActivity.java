/*
 * Shared base for the order screens. Subclasses build request maps with params, answer through
 * Reply so that a refused request shows its error text, fill llGoods with showGoods and wire their
 * form with onForm. The refund and return forms also use the reason flow: the subclass loads
 * reasonList, pick opens the reason dialog, back records the chosen id, and commit hands the
 * filled map to sendRefund. sendRefund will not send until a reason has been set.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.OrderReturnDialogFragment;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * The order screens' common part: the member's request parameters, replies whose refusal shows
 * the server's error, the goods rows (llGoods), the forms' taps and, for refund and return, the
 * reason and the sending.
 */
abstract class OrderBaseActivity extends BaseActivity implements OrderReturnDialogFragment.OnBackListener {

    /**
     * Id of the picked reason. The value 0 means none has been picked yet, and sendRefund checks
     * for it before sending.
     */
    protected int reasonId;
    /**
     * Filled by the subclass from its load reply. It is an ArrayList so that it can go into the
     * dialog's Bundle as a Serializable.
     */
    protected ArrayList<RefundReasonListItem> reasonList;

    /** The token, then the given name/value pairs. */
    protected HashMap<String, String> params(String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // Names and values are read two at a time, so params("ordersId", "7") gives {token,
        // ordersId=7}. A repeated name overwrites the earlier value, token included.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /**
     * Subclasses only implement response. fail keeps the base handling and then toasts the
     * server's error text on this screen.
     */
    abstract class Reply extends BeanCallback<String> {
        @Override
        public void fail(String error) {
            super.fail(error);
            TToast.showShort(context, error);
        }
    }

    /** Picture, name, specs, price and quantity of each goods. */
    protected void showGoods(List<OrdersGoodsVo> goodsList) {
        LinearLayout llGoods = (LinearLayout) findViewById(R.id.llGoods);
        // The section is cleared first, so a reload replaces the rows instead of adding to them. A
        // null list leaves the section empty.
        llGoods.removeAllViews();
        if (goodsList == null) {
            return;
        }
        for (OrdersGoodsVo goods : goodsList) {
            AddViewHolder holder = new AddViewHolder(context, R.layout.recyclerview_refund_good_item);
            // Each goods gets a freshly inflated row, and the quantity shows as ×n, e.g. buyNum 2
            // shows as ×2.
            holder.setImage(R.id.ivGoodPic, goods.getImageSrc())
                    .setText(R.id.tvGoodName, goods.getGoodsName())
                    .setText(R.id.tvGoodsSPec, goods.getGoodsFullSpecs())
                    .setText(R.id.tvGoodPrice, ShopHelper.getPriceStringUnit(goods.getGoodsPrice()))
                    .setText(R.id.tvGoodsNum, "×" + goods.getBuyNum());
            llGoods.addView(holder.getCustomView());
        }
    }

    /** A tap on pickId opens the choice (pick), on btnCommit sends the form (commit). */
    protected void onForm(int pickId) {
        findViewById(pickId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
        findViewById(R.id.btnCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Empty by default. Form screens override it to read their inputs and post them.
     */
    protected void commit() {
    }

    /** The refund or return reason. */
    protected void pick() {
        // A tap does nothing until the load reply has filled reasonList, so an empty dialog never
        // opens.
        if (reasonList == null || reasonList.isEmpty()) {
            return;
        }
        OrderReturnDialogFragment dialog = new OrderReturnDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("reasonList", reasonList);
        dialog.setArguments(args);
        dialog.setOnBackListener(this);
        dialog.show(getSupportFragmentManager(), "reason");
    }

    /** The reason picked in the dialog, also after the dialog was recreated. */
    @Override
    public void back(String name, int sId) {
        // Only the id is kept for sending; the name is just shown in tvReason.
        reasonId = sId;
        ((TextView) findViewById(R.id.tvReason)).setText(name);
    }

    /** Sends a refund or return with its reason: then the order list reloads (Integer 1) and the form closes. */
    protected void sendRefund(String url, HashMap<String, String> params) {
        // Guards commit: with no reason chosen, the member gets a toast and nothing is posted.
        if (reasonId == 0) {
            TToast.showShort(context, getString(R.string.choose_refund_reason));
            return;
        }
        // The reason is added to the caller's map, so the caller should pass a fresh map built
        // with params.
        params.put("reasonId", "" + reasonId);
        OkHttpUtil.postAsyn(this, url, new Reply() {
            @Override
            public void response(String data) {
                TToast.showShort(context, getString(R.string.refund_sent));
                // The Integer 1 is what the list and details screens' onEventMainThread handlers
                // answer by reloading.
                EventBus.getDefault().post(1);
                finish();
            }
        }, params);
    }
}
