/*
 * Binds one goods card per BigGoods item: the name, the jingle, the minimum app price and a
 * rounded remote image, plus badges chosen from the item's integer codes. getIsShow picks a type
 * badge and, for codes 1 and 2, also shows the app price struck through. getRecommendation chooses
 * a corner label for codes 1 to 3, and getIsCoupon equal to 1 shows the coupon icon.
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

public class BigGoodsListAdapter extends BaseQuickAdapter<BigGoods, BaseViewHolder> {


    public BigGoodsListAdapter() {
        super(R.layout.big_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BigGoods item) {
        helper.setText(R.id.tvName, item.getGoodsName())
                .setText(R.id.tvDes, item.getJingle())
                .setText(R.id.tvPrice, ShopHelper.getPriceStringUnit(item.getAppPriceMin()));
        LoadImage.loadRemoteRoundImg(mContext, helper.getView(R.id.ivSrc), item.getImageUrl(), 0);

        TextView tvBatchPrice = helper.getView(R.id.tvBatchPrice);

        // Codes 1 and 2 differ only in the badge drawable; passing true to setGone shows a view,
        // since the fallback branch passes false to hide both.
        if (1 == item.getIsShow()) {
            helper.setGone(R.id.tvBatchPrice, true).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_7);
            //加中划线
            tvBatchPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvBatchPrice.setText(ShopHelper.getPriceStringUnit(item.getAppPrice()));
        } else if (2 == item.getIsShow()) {
            helper.setGone(R.id.tvBatchPrice, true).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_5);
            //加中划线
            tvBatchPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvBatchPrice.setText(ShopHelper.getPriceStringUnit(item.getAppPrice()));
        } else if (3 == item.getIsShow()) {
            // Codes 3 and 4 show only the badge and hide tvBatchPrice, so a strike-through flag
            // left from an earlier binding stays out of sight.
            helper.setGone(R.id.tvBatchPrice, false).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_4);
        } else if (4 == item.getIsShow()) {
            helper.setGone(R.id.tvBatchPrice, false).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_8);
        } else {
            // Any other code, including 0, hides both the struck price and the badge.
            helper.setGone(R.id.tvBatchPrice, false).setGone(R.id.ivType, false);
        }

        if (item.getRecommendation() == 1) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_1);
        } else if (item.getRecommendation() == 2) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_2);
        } else if (item.getRecommendation() == 3){
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_3);
        } else {
            // Codes outside 1 to 3 hide the label, which also clears one left on a recycled view.
            helper.setGone(R.id.ivLabel, false);
        }

        if (item.getIsCoupon() == 1) {
            helper.setGone(R.id.ivCoupon, true);
        } else {
            helper.setGone(R.id.ivCoupon, false);
        }
    }

}
