/*
 * Lists coupon-activity entries and lets a logged-in user claim the ones not yet received. Each
 * row reads its text from the nested search coupon activity of a MemberReceiveVo, and the receive
 * flag decides whether the claim button or the received badge shows. A claim posts the token and
 * the activity's search number. A reply marks the same model object as received and redraws the
 * list, and that redraw runs convert again to show the received state.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.MemberReceiveVo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 活动领取优惠券列表适配器
 */

public class VoucherAdapter extends CommonAdapter<MemberReceiveVo> {

    public VoucherAdapter(Context context, List<MemberReceiveVo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final MemberReceiveVo memberReceiveVo) {
        // The coupon price is turned into text. The validity line joins the start and end times
        // with fixed Chinese words.
        holder.setText(R.id.tvNum, memberReceiveVo.getSearchCouponActivityVo().getCouponPrice()+"")
                .setText(R.id.tvDesc, memberReceiveVo.getSearchCouponActivityVo().getLimitAmountText())
                .setText(R.id.tvVoucherDesc, memberReceiveVo.getSearchCouponActivityVo().getUseGoodsRangeExplain())
                .setText(R.id.tvVoucherValidDate, memberReceiveVo.getSearchCouponActivityVo().getUseStartTime() + "至" + memberReceiveVo.getSearchCouponActivityVo().getUseEndTime()+"有效");
        //0是未领取，1是已领取
        int memberIsReceive = memberReceiveVo.getMemberIsReceive();
        View tvGetVoucher = holder.getView(R.id.tvGetVoucher);
        View ivStatus = holder.getView(R.id.ivStatus);
        // Values other than 0 or 1 change no visibility or listener, so a reused row keeps its
        // earlier state.
        if (memberIsReceive == 0){
            tvGetVoucher.setVisibility(View.VISIBLE);
            tvGetVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A claim is sent only when isLogin returns true.
                    if (ShopHelper.isLogin(context)){
                        getVoucher(memberReceiveVo);
                    }
                }
            });
            // For an unclaimed entry, the whole row claims the coupon as well as the button.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ShopHelper.isLogin(context)){
                        getVoucher(memberReceiveVo);
                    }
                }
            });
            ivStatus.setVisibility(View.GONE);
        }else if (1 == memberIsReceive){
            tvGetVoucher.setVisibility(View.GONE);
            // 已领取的条目不可再点击领取（复用的视图可能残留监听）
            holder.getConvertView().setOnClickListener(null);
            ivStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 领取代金券
     */
    private void getVoucher(final MemberReceiveVo memberReceiveVo) {
        // Nothing changes on the client until the callback's response runs.
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/coupon/receive/search", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                TToast.showShort(context, context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_voucheradapter5));
                // The model is changed in place so that the redraw binds this row with status 1.
                memberReceiveVo.setMemberIsReceive(1);
                // Every row is bound again, which hides this row's button and clears its row
                // listener.
                notifyDataSetChanged();
            }
        }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken())
                , new OkHttpUtil.Param("searchSn", memberReceiveVo.getSearchCouponActivityVo().getSearchSn()));
    }
}
