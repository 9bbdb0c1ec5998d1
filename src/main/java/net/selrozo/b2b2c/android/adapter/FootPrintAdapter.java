/*
 * Binds each GoodsVo of a browsing-history list to a footprint_item row. The name, jingle and
 * minimum app price go in as text, and the image is loaded through Glide with rounded corners.
 * Three separate decisions follow: the promotion type picks a type badge and, for types 1 and 6, a
 * struck-through batch price; the recommendation value picks a label image; the coupon flag
 * toggles a coupon icon. Each decision ends in a setGone call on its view in every branch, so a
 * recycled row does not keep the previous item's badge visibility.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class FootPrintAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> {

    public FootPrintAdapter() {
        super(R.layout.footprint_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsVo item) {
        helper.setText(R.id.footprint_name,item.getGoodsName())
            .setText(R.id.footprint_des,item.getJingle())
            .setText(R.id.footprint_price,ShopHelper.getPriceStringUnit(item.getAppPriceMin()))
        ;
        // The rounding radius 5 is passed to GlideRoundTransform together with the context, and
        // the rounded bitmap is loaded into footprint_image.
        Glide.with(mContext).load(item.getImageSrc()).bitmapTransform(new GlideRoundTransform(mContext,5)).into((ImageView) helper.getView(R.id.footprint_image));
        TextView tvBatchPrice = helper.getView(R.id.tvBatchPrice);
        // Only promotions 1 and 6 write a struck-through price, so a recycled row starts with none.
        tvBatchPrice.setText("");
        // A promotion counts only when getAppUsable() is 1. For example, type 6 with appUsable 0
        // falls through to the final else and hides the type badge. Types 1 and 6 differ only in
        // the badge drawable, label_5 versus label_7.
        if (item.getPromotionType() == 1 && item.getAppUsable() == 1) {
            helper.setImageResource(R.id.ivType,R.drawable.label_5)
                    .setGone(R.id.ivType,true);
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
            // and getBatchPrice0 is formatted by the same helper as the main price.
            tvBatchPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            tvBatchPrice.setText(ShopHelper.getPriceStringUnit(item.getBatchPrice0()));
        }else if (item.getPromotionType() == 6 && item.getAppUsable() == 1){
            helper.setImageResource(R.id.ivType,R.drawable.label_7)
                    .setGone(R.id.ivType,true);
            tvBatchPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            tvBatchPrice.setText(ShopHelper.getPriceStringUnit(item.getBatchPrice0()));
        }else if(item.getPromotionType() == 8 && item.getAppUsable() == 1){
            helper.setImageResource(R.id.ivType,R.drawable.label_4)
                    .setGone(R.id.ivType,true);
        }else if(item.getPromotionType() == 9 && item.getAppUsable() == 1){
            helper.setImageResource(R.id.ivType,R.drawable.label_8)
                    .setGone(R.id.ivType,true);
        }else{
            helper.setGone(R.id.ivType,false);
        }
        // Recommendation values 1, 2 and 3 map to label_1, label_2 and label_3. Zero or any other
        // value hides ivLabel.
        if (item.getRecommendation() == 1){
            helper.setGone(R.id.ivLabel,true)
                    .setImageResource(R.id.ivLabel,R.drawable.label_1);
        }else if(item.getRecommendation() == 2){
            helper.setGone(R.id.ivLabel,true)
                    .setImageResource(R.id.ivLabel,R.drawable.label_2);
        }else if(item.getRecommendation() == 3){
            helper.setGone(R.id.ivLabel,true)
                    .setImageResource(R.id.ivLabel,R.drawable.label_3);
        }else {
            helper.setGone(R.id.ivLabel,false);
        }
        // Only a value of exactly 1 shows the coupon icon; any other value hides it.
        if (item.getIsCoupon() == 1){
            helper.setGone(R.id.ivCoupon,true);
        }else {
            helper.setGone(R.id.ivCoupon,false);
        }
    }
}
