/*
 * Binds one ranked product per list row: name, slogan, a "TOP n" rank tag, minimum app price and a
 * rounded remote image, plus badges chosen from the item's isShow, recommendation and isCoupon
 * codes. The first three layout positions get their own background image and a red rank tag, and
 * later positions get a plain tag. In every branch below, each badge view's visibility is set
 * explicitly, so a recycled row does not keep the badges of the item it showed before.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.BigGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 排行榜
 */

public class RankingListAdapter extends BaseQuickAdapter<BigGoods, BaseViewHolder> {

    public RankingListAdapter() {
        super(R.layout.viewholder_ranking_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BigGoods item) {
        // The rank adds one to the zero-based layout position, so position 0 reads TOP1 and
        // position 9 reads TOP10. The main price shown is the minimum app price.
        helper.setText(R.id.tvName, item.getGoodsName())
                .setText(R.id.tvDes, item.getJingle())
                .setText(R.id.tvTop, "TOP" + (helper.getLayoutPosition() + 1))
                .setText(R.id.tvPrice, ShopHelper.getPriceStringUnit(item.getAppPriceMin()));
        LoadImage.loadRemoteRoundImg(mContext, helper.getView(R.id.ivSrc), item.getImageUrl(), 0);


        // Codes 1 and 2 show tvBatchPrice holding the regular app price struck through, with
        // label_7 or label_5 in ivType. Codes 3 and 4 hide tvBatchPrice and keep only label_4 or
        // label_8. Any other code hides both views.
        final TextView tvBatchPrice = helper.getView(R.id.tvBatchPrice);
        if (1 == item.getIsShow()) {
            helper.setGone(R.id.tvBatchPrice, true).setGone(R.id.ivType, true).
                    setImageResource(R.id.ivType, R.drawable.label_7);
            // Paint.setFlags replaces the whole flag set, so anti-aliasing is passed again
            // together with the strike-through.
            tvBatchPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvBatchPrice.setText(ShopHelper.getPriceStringUnit(item.getAppPrice()));

        } else if (2 == item.getIsShow()) {
            helper.setGone(R.id.tvBatchPrice, true).setGone(R.id.ivType, true).
                    setImageResource(R.id.ivType, R.drawable.label_5);
            tvBatchPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvBatchPrice.setText(ShopHelper.getPriceStringUnit(item.getAppPrice()));
        }
        //1:团购,可以使用正常购买  2:可以使用抢购价购买(限时折扣价)  3: 用价格显示"抢购"(限时折扣)  4:组合销售
        else {
            if (3 == item.getIsShow()) { //限时折扣，价格区间显示抢购
                helper.setGone(R.id.tvBatchPrice, false).setGone(R.id.ivType, true).
                        setImageResource(R.id.ivType, R.drawable.label_4);

            } else if (4 == item.getIsShow()) { //组合销售
                helper.setGone(R.id.tvBatchPrice, false).setGone(R.id.ivType, true).
                        setImageResource(R.id.ivType, R.drawable.label_8);
            } else { //默认
                helper.setGone(R.id.tvBatchPrice, false).setGone(R.id.ivType, false);
            }
        }

        // Recommendation codes 1, 2 and 3 pick label_1, label_2 and label_3. Any other value, zero
        // included, hides ivLabel.
        if(item.getRecommendation()==1){
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_1);
        }else if(item.getRecommendation()==2){
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_2);
        }else if(item.getRecommendation()==3){
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_3);
        }else{
            helper.setGone(R.id.ivLabel, false);
        }

        // The coupon icon appears only when isCoupon is exactly 1.
        if (item.getIsCoupon() == 1) {
            helper.setGone(R.id.ivCoupon, true);
        } else {
            helper.setGone(R.id.ivCoupon, false);
        }
        // Positions 0, 1 and 2 show ivBg with top_1, top_2 and top_3 and give tvTop the top_red
        // background. From position 3 on, ivBg is hidden and tvTop uses top_hied instead.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.ivBg, true).setBackgroundRes(R.id.ivBg, R.drawable.top_1).setBackgroundRes(R.id.tvTop, R.drawable.top_red);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setVisible(R.id.ivBg, true).setBackgroundRes(R.id.ivBg, R.drawable.top_2).setBackgroundRes(R.id.tvTop, R.drawable.top_red);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setVisible(R.id.ivBg, true).setBackgroundRes(R.id.ivBg, R.drawable.top_3).setBackgroundRes(R.id.tvTop, R.drawable.top_red);
        }else{
            helper.setVisible(R.id.ivBg, false).setBackgroundRes(R.id.tvTop,R.drawable.top_hied);
        }
    }
}
