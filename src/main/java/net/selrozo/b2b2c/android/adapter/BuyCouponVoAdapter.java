/*
 * Renders each coupon choice in a buying dialog: amount, goods-range text, validity period, spend
 * threshold, a selected tick, and styling for usable or unusable coupons. A row tap passes its
 * position to onItemClickListener when one is set; rows for unusable coupons are made
 * non-clickable, so their taps go nowhere.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.CouponListSelectBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class BuyCouponVoAdapter extends RRecyclerAdapter<CouponListSelectBean> {

    public BuyCouponVoAdapter(Context context) {
        super(context, R.layout.item_buy_coupon_dialog_list);
    }

    @Override
    public void convert(RecyclerHolder holder, final CouponListSelectBean t, final int position) {
        holder.setText(R.id.tvPrice, "" + t.getCouponListVo().getCoupon().getCouponPrice())
                .setText(R.id.tvCouponType, t.getCouponListVo().getCoupon().getUseGoodsRangeText())
                .setText(R.id.tvTime, "有效期：" + t.getCouponListVo().getCoupon().getUseStartTime() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter4) + t.getCouponListVo().getCoupon().getUseEndTime());
        // A limit of 0 shows the coupon's own limit text. Any other limit is shown between two
        // resource strings: a limit of 100 appears as the prefix, then 100, then the suffix.
        if (t.getCouponListVo().getCoupon().getLimitAmount() == 0) {
            holder.setText(R.id.tvLimitText, t.getCouponListVo().getCoupon().getLimitAmountText());
        } else {
            holder.setText(R.id.tvLimitText, context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter0) + t.getCouponListVo().getCoupon().getLimitAmount() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter1));
        }
        ImageView ivSelect = holder.getView(R.id.ivSelect);
        // The listener is set again on every bind and captures this bind's position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (t.isSelected()) {
            holder.setImageResource(R.id.ivSelect, R.drawable.register_t);
        } else {
            holder.setImageResource(R.id.ivSelect, R.drawable.register_f);
        }
        // setClickable runs after setOnClickListener because setting a listener makes the view
        // clickable; in the unusable branch, the false set here is what blocks the tap.
        if (t.isAbleUse()) {
            holder.setBackgroundRes(R.id.cl, R.drawable.new_coupon_bg);
            holder.setBackgroundRes(R.id.clText, R.drawable.layer_goods_detail_coupon);
            holder.setVisible(R.id.ivSelect, true);
            holder.setTextColorRes(R.id.tvLimitText, R.color.search_tab);
            holder.getConvertView().setClickable(true);
        } else {
            holder.setBackgroundRes(R.id.cl, R.drawable.new_coupon_bg_unuseable);
            holder.setBackgroundRes(R.id.clText, R.drawable.layer_goods_detail_coupon_useable);
            holder.setVisible(R.id.ivSelect, false);
            holder.setTextColorRes(R.id.tvLimitText, R.color.edittext_hint);
            holder.getConvertView().setClickable(false);
        }
    }
}
