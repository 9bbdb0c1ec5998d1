/*
 * Renders the store vouchers a buyer can pick at checkout, one row per VoucherVoSelectBean.
 * convert reads the bean's VoucherVo and puts the store name given to the constructor in front of
 * each voucher title. It shows the tick image from the bean's selected flag. The adapter never
 * changes that flag itself; whoever owns the list sets it and rebinds.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.VoucherVo;
import net.selrozo.b2b2c.android.bean.VoucherVoSelectBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 确认订单：店铺券
 */
public class BuyVoucherVoAdapter extends RRecyclerAdapter<VoucherVoSelectBean> {

    /**
     * Put in front of every voucher title, so one adapter instance serves the vouchers of a single
     * store.
     */
    private String storeName;

    public BuyVoucherVoAdapter(Context context, String storeName) {
        super(context, R.layout.item_buy_coupon_dialog_list);
        this.storeName = storeName;
    }

    @Override
    public void convert(RecyclerHolder holder, VoucherVoSelectBean bean, int position) {
        VoucherVo voucherVo = bean.getVoucherVo();
        // The face value is formatted by getPriceStringUnit and the limit amount by
        // getPriceString. The time line puts one string resource between start and end time, and
        // the limit line sits between two more. The background is set again on every bind.
        holder.setText(R.id.tvPrice, ShopHelper.getPriceStringUnit(voucherVo.getPrice()))
                .setText(R.id.tvCouponType, storeName + " " + voucherVo.getVoucherTitle())
                .setText(R.id.tvTime, voucherVo.getStartTime() + context.getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter4) + voucherVo.getEndTime())
                .setText(R.id.tvLimitText, context.getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter0) + ShopHelper.getPriceString(voucherVo.getLimitAmount()) + context.getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter1))
                .setImageResource(R.id.ivSelect, bean.isSelected() ? R.drawable.register_t : R.drawable.register_f)
                .setBackgroundRes(R.id.cl, R.drawable.new_coupon_bg);
    }
}
