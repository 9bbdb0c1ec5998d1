/*
 * Binds each MemberReceiveVo to a coupon row on the goods detail screen. The price, the validity
 * range built as "有效期：" start "至" end, and the limit text all come from the nested coupon activity
 * object. The member's receive flag picks the action label string and its color.
 */
package net.selrozo.b2b2c.android.adapter;

import android.support.v4.content.ContextCompat;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.MemberReceiveVo;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * @功能描述 商品详情优惠券适配器
 */
public class GoodsDetailCouponAdapter extends BaseQuickAdapter<MemberReceiveVo, BaseViewHolder> {

    public GoodsDetailCouponAdapter() {
        super(R.layout.viewholder_goods_detail_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberReceiveVo item) {
        // Appending "" turns the coupon price into its string form, whatever numeric type
        // getCouponPrice returns.
        helper.setText(R.id.tvPrice, item.getSearchCouponActivityVo().getCouponPrice() + "")
                .setText(R.id.tvTime, "有效期：" + item.getSearchCouponActivityVo().getUseStartTime() + "至" +
                        item.getSearchCouponActivityVo().getUseEndTime())
                .setText(R.id.tvLimit, item.getSearchCouponActivityVo().getLimitAmountText())
        ;
        // A receive flag of 1 shows goods_detail18 in the edittext_hint color. Any other value
        // shows goods_detail17 in the search_tab color.
        if (item.getMemberIsReceive() == 1) {
            helper.setText(R.id.tvType, mContext.getString(R.string.goods_detail18))
            .setTextColor(R.id.tvType, ContextCompat.getColor(mContext, R.color.edittext_hint));
        } else {
            helper.setText(R.id.tvType, mContext.getString(R.string.goods_detail17))
            .setTextColor(R.id.tvType, ContextCompat.getColor(mContext, R.color.search_tab));
        }
    }
}
