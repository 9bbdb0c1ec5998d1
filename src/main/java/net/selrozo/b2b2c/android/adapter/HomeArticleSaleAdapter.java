/*
 * Binds one goods card whose width is a third of the screen minus a margin. It shows the name, the
 * sale price, an optional struck-through original price with a type icon, a recommendation label,
 * a coupon marker and a thumbnail. Every flag is checked on each bind, and each branch sets
 * visibility explicitly, so a recycled card never keeps the previous item's labels.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class HomeArticleSaleAdapter extends BaseQuickAdapter<GoodsCommon, BaseViewHolder> {
    public HomeArticleSaleAdapter() {
        super(R.layout.viewholder_home_article_sale, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommon item) {
        ViewGroup.LayoutParams params = helper.getView(R.id.clItem).getLayoutParams();
        // Three cards share the screen width minus 60 dp. For example, on a 1080 px screen where
        // dip2px returns 180, each card is (1080 - 180) / 3 = 300 px wide.
        params.width = (ScreenUtil.getScreenSize(mContext).x - DensityUtil.dip2px(mContext, 60)) / 3;
        helper.getView(R.id.clItem).setLayoutParams(params);
        helper.setText(R.id.tvTitle, item.getGoodsName())
                .setText(R.id.tvSale, ShopHelper.getPriceStringUnit(item.getAppPriceMin())
                );
        final TextView tvPrice = helper.getView(R.id.tvPrice);
        // isShow 1 and 2 show the struck-through getAppPrice beside the getAppPriceMin sale price.
        // Values 3 and 4 hide it and only change the type icon, and any other value takes the else branch.
        if (item.getIsShow() == 1) {
            helper.setGone(R.id.tvPrice, true).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_7);
            // setFlags replaces all paint flags, so anti-aliasing is listed again with the
            // strike-through. Branches 3, 4 and else leave the paint alone because they hide the
            // price view.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(ShopHelper.getPriceStringUnit(item.getAppPrice()));
        } else if (item.getIsShow() == 2) {
            helper.setGone(R.id.tvPrice, true).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_5);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(ShopHelper.getPriceStringUnit(item.getAppPrice()));
        } else if (item.getIsShow() == 3) {
            helper.setGone(R.id.tvPrice, false).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_4);
        } else if (item.getIsShow() == 4) {
            helper.setGone(R.id.tvPrice, false).setGone(R.id.ivType, true).setImageResource(R.id.ivType, R.drawable.label_8);
        } else {
            helper.setGone(R.id.tvPrice, false).setGone(R.id.ivType, false);
        }

        // Values 1 to 3 choose one of three label drawables; any other value hides the label.
        if (item.getRecommendation() == 1) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_1);
        } else if (item.getRecommendation() == 2) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_2);
        } else if (item.getRecommendation() == 3) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_3);
        } else {
            helper.setGone(R.id.ivLabel, false);
        }
        // The coupon marker shows only for exactly 1; every other value hides it.
        if (item.getIsCoupon() == 1) {
            helper.setGone(R.id.ivCoupon, true);
        } else {
            helper.setGone(R.id.ivCoupon, false);
        }
        // override(500, 500) has Glide load the image at that size instead of the view's measured
        // size.
        Glide.with(mContext).load(item.getImageSrc()).override(500, 500).into((ImageView) helper.getView(R.id.ivIcon));
    }
}
