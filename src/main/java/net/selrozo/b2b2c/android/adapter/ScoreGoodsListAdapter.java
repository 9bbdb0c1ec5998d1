/*
 * Binds points-mall products into list rows: name, description, minimum app price and a rounded
 * image, then a score line and badges. The description is the slogan unless a score or
 * recommendation is present; in that case getRecommend builds a prefixed, part-coloured text that
 * replaces it. The isShow, recommendation and isCoupon codes pick badges the same way as in the
 * ranking list, but there is no rank tag or background.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ScoreGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 积分商城商品列表
 */

public class ScoreGoodsListAdapter extends BaseQuickAdapter<ScoreGoods, BaseViewHolder> {

    public ScoreGoodsListAdapter() {
        super(R.layout.score_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGoods item) {
        // tvDes gets the slogan here and may be overwritten below, once the score fields have been
        // checked.
        helper.setText(R.id.tvName, item.getGoodsName())
                .setText(R.id.tvDes, item.getJingle())
                .setText(R.id.tvPrice, ShopHelper.getPriceStringUnit(item.getAppPriceMin()));

        LoadImage.loadRemoteRoundImg(mContext, helper.getView(R.id.ivSrc), item.getImageUrl(), 0);

        final TextView tvBatchPrice = helper.getView(R.id.tvBatchPrice);
        // TextUtils.isEmpty treats null and empty alike. Only when both score and recommendation
        // are empty does the row keep the slogan and hide tvScore. If either one has text, the
        // recommendation line replaces the description and tvScore is shown.
        if(TextUtils.isEmpty(item.getScore())&&TextUtils.isEmpty(item.getRecommend())){
            helper.setText(R.id.tvDes, item.getJingle())
                    .setGone(R.id.tvScore,false);
        }else{
            helper.setText(R.id.tvDes, getRecommend(item.getRecommend()))
                    .setText(R.id.tvScore, item.getScore())
                    .setGone(R.id.tvScore,true);

        }

        // Codes 1 and 2 show tvBatchPrice with the regular app price struck through, labelled
        // label_7 or label_5. Codes 3 and 4 hide it and show label_4 or label_8. Other codes hide
        // both views.
        if (1 == item.getIsShow()) {
            helper.setGone(R.id.tvBatchPrice, true).setGone(R.id.ivType, true).
                    setImageResource(R.id.ivType, R.drawable.label_7);
            // Because setFlags overwrites every paint flag, anti-aliasing is passed along with the
            // strike-through.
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

        // Codes 1, 2 and 3 map to label_1, label_2 and label_3; anything else hides ivLabel.
        if (item.getRecommendation() == 1) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_1);
        } else if (item.getRecommendation() == 2) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_2);
        } else if (item.getRecommendation() == 3) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_3);
        } else {
            helper.setGone(R.id.ivLabel, false);
        }

        // ivCoupon shows only for isCoupon equal to 1 and is hidden otherwise, so a recycled row
        // drops it.
        if (item.getIsCoupon() == 1) {
            helper.setGone(R.id.ivCoupon, true);
        } else {
            helper.setGone(R.id.ivCoupon, false);
        }

    }

    /**
     * Prepends the wine_recommend string to the given text and colours only the prefix. For a
     * four-character prefix, the span covers characters 0 to 3 and the appended recommendation
     * keeps the view's default colour. The inclusive-inclusive flag means text inserted at either
     * edge of the span would take the colour too.
     */
    private SpannableString getRecommend(String recommend) {
        String recommended = mContext.getString(R.string.wine_recommend);

        SpannableString spannableString = new SpannableString(recommended + recommend);
        //酒师推荐，红色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#962429"));
        spannableString.setSpan(colorSpan, 0, recommended.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
