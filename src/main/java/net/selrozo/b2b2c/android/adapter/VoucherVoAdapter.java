/*
 * Lists voucher templates and lets a logged-in user claim free ones. Each row shows the price, a
 * store line, a validity range and a threshold line built from string resources. The receive flag
 * picks between the claim button and the received badge. A claim posts the token and template id.
 * A reply marks the template as received and redraws the whole list.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.VoucherTemplateVo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 优惠券适配器
 */

public class VoucherVoAdapter extends CommonAdapter<VoucherTemplateVo> {

    public VoucherVoAdapter(Context context, List<VoucherTemplateVo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final VoucherTemplateVo voucherBean) {
        // Each line joins resource text with the values. The store line is prefix, store name,
        // suffix, and the validity line is start time, separator, end time, suffix.
        holder.setText(R.id.tvNum, voucherBean.getTemplatePrice() + "")
                .setText(R.id.tvVoucherDesc, context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter2) + voucherBean.getStoreName() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter3))
                .setText(R.id.tvVoucherValidDate, voucherBean.getUseStartTime() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter4) + voucherBean.getUseEndTime() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter6));
        // Only the integer part of the limit is checked. Zero shows the no-threshold text, and a
        // limit of 100 shows prefix, then 100, then suffix.
        if (voucherBean.getLimitAmount().intValue() == 0) {
            holder.setText(R.id.tvDesc, context.getResources().getString(R.string.no_amount_threshold));
        } else {
            holder.setText(R.id.tvDesc, context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter0) + voucherBean.getLimitAmount() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter1));
        }

        //0是未领取，1是已领取
        int memberIsReceive = voucherBean.getMemberIsReceive();
        View tvGetVoucher = holder.getView(R.id.tvGetVoucher);
        View ivStatus = holder.getView(R.id.ivStatus);
        if (memberIsReceive == 0) {
            tvGetVoucher.setVisibility(View.VISIBLE);
            // Only the button claims here. The row itself gets no click listener, unlike in the
            // activity coupon adapter.
            tvGetVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a login the tap does nothing here.
                    if (ShopHelper.isLogin(context)) {
                        getVoucher(voucherBean);
                    }
                }
            });
            ivStatus.setVisibility(View.GONE);
        } else if (1 == memberIsReceive) {
            // For a received template only visibility changes. The button's old listener stays on,
            // but the hidden button cannot be tapped.
            tvGetVoucher.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 领取代金券
     */
    private void getVoucher(final VoucherTemplateVo voucherBean) {
        // The template id is sent as text, and the request runs asynchronously through OkHttpUtil.
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/voucher/receive/free", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                TToast.showShort(context, context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_vouchervoadapter5));
                // Setting the flag on the bound object makes the next bind show the received badge
                // and hide the button.
                voucherBean.setMemberIsReceive(1);
                // The outer adapter is named on purpose, because this call runs inside the
                // anonymous callback.
                VoucherVoAdapter.this.notifyDataSetChanged();
            }
        }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken()),
                new OkHttpUtil.Param("templateId", voucherBean.getTemplateId() + ""));


    }
}
