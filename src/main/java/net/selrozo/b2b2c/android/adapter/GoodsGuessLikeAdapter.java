/*
 * Binds each GoodsLiteVo to a recommendation card. The goods name, jingle and minimum app price go
 * in as text, and the image is rounded through Glide. The isShow string then picks a type badge
 * and whether a struck-through app price is shown. The recommendation value picks a label image,
 * and the coupon flag toggles a coupon icon.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.text.DecimalFormat;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsLiteVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * @代码描述 猜你喜欢的商品
 */
public class GoodsGuessLikeAdapter extends BaseQuickAdapter<GoodsLiteVo, BaseViewHolder> {
    public GoodsGuessLikeAdapter() {
        super(R.layout.viewholder_guess_like, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsLiteVo item) {
        helper.setText(R.id.tvTitle, item.getGoodsName())
                .setText(R.id.tvContent, item.getJingle())
                .setText(R.id.tvSalePrice, ShopHelper.getPriceStringUnit(item.getAppPriceMin()))
        ;
        // The transformation array holds only GlideRoundTransform with radius 5, and the result is
        // loaded into ivBanner.
        Glide.with(mContext).load(item.getImageUrl())
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 5)})
                .into((ImageView) helper.getView(R.id.ivBanner));
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // isShow is compared as a string. "1" and "2" show a badge (label_7 or label_5) plus the
        // struck-through app price. "3" and "4" show only a badge (label_4 or label_8). Null or
        // any other value hides both views.
        if ("1".equals(item.getIsShow())){
            helper.setGone(R.id.tvPrice, true)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType,R.drawable.label_7);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            // The pattern puts a currency sign before the number, with at most two decimals and no
            // trailing zeros. So 128.5 shows as the sign followed by 128.5, and 12.0 as the sign
            // followed by 12. A new formatter is built on each bind.
            tvPrice.setText(new DecimalFormat("\u00A5#.##").format(item.getAppPrice()));
        }else if ("2".equals(item.getIsShow())){
            helper.setGone(R.id.tvPrice, true)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType,R.drawable.label_5);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(new DecimalFormat("\u00A5#.##").format(item.getAppPrice()));
        }else if("3".equals(item.getIsShow())){
            // Hiding tvPrice here keeps any text left from an earlier "1" or "2" item on a
            // recycled row out of sight.
            helper.setGone(R.id.tvPrice,false)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType,R.drawable.label_4);
        }else if("4".equals(item.getIsShow())){
            helper.setGone(R.id.tvPrice,false)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType,R.drawable.label_8);
        }else {
            helper.setGone(R.id.tvPrice,false).setGone(R.id.ivType,false);
        }
        // Recommendation values 1, 2 and 3 map to label_1, label_2 and label_3. Any other value
        // hides ivLabel.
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
        // Only a value of exactly 1 shows the coupon icon.
        if (item.getIsCoupon() == 1){
            helper.setGone(R.id.ivCoupon,true);
        }else {
            helper.setGone(R.id.ivCoupon,false);
        }
    }
}
