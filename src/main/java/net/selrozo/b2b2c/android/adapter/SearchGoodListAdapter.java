/*
 * Binds product search results: title, slogan, sale price and a cropped, rounded banner, then
 * badges from the promotion type, extendInt0 and isCoupon fields. Promotion badges apply only when
 * appUsable is 1. Otherwise the row shows no promotion label and no struck-through price.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 搜索结果商品列表
 */
public class SearchGoodListAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> {
    public SearchGoodListAdapter() {
        super(R.layout.recyclerview_searchgood_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {
        // The sale price is filled only when commonId is above zero. A commonId of 0 or less
        // leaves tvSalePrice empty.
        helper.setText(R.id.tvTitle, item.getGoodsName())
                .setText(R.id.tvContent, item.getJingle()) //商品简介
                .setText(R.id.tvSalePrice, item.getCommonId() > 0 ? ShopHelper.getPriceStringUnit(item.getAppPriceMin()) : ""); //销售价
        // Transforms run in the order given, so the image is center-cropped first and then passed
        // to GlideRoundTransform with the value 5.
        Glide.with(mContext).load(item.getImageSrc()).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)).into((ImageView) helper.getView(R.id.ivBanner));

        final TextView tvPrice = helper.getView(R.id.tvPrice);
        // Types 1 and 6 show tvPrice with getBatchPrice0 struck through, labelled label_5 or
        // label_7. Types 8 and 9 hide tvPrice and show label_4 or label_8. For example, type 6
        // with appUsable 0 fails every check and falls through to the default branch, which hides
        // both views.
        if (item.getPromotionType() == 1 && item.getAppUsable() == 1) {
            helper.setGone(R.id.tvPrice, true).setImageResource(R.id.ivType, R.drawable.label_5).setGone(R.id.ivType, true);
            // setFlags replaces the paint's flag set, so anti-aliasing is set again together with
            // the strike-through.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(ShopHelper.getPriceStringUnit(item.getBatchPrice0()));

        } else if (item.getPromotionType() == 6 && item.getAppUsable() == 1) {
            helper.setGone(R.id.tvPrice, true).setImageResource(R.id.ivType, R.drawable.label_7).setGone(R.id.ivType, true);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(ShopHelper.getPriceStringUnit(item.getBatchPrice0()));
        }
        else {
            if (item.getPromotionType() == 8 && item.getAppUsable() == 1) { //限时折扣，价格区间显示抢购
                helper.setGone(R.id.tvPrice, false).setImageResource(R.id.ivType, R.drawable.label_4).setGone(R.id.ivType, true);

            } else if (item.getPromotionType() == 9 && item.getAppUsable() == 1) { //组合销售
                helper.setGone(R.id.tvPrice, false).setImageResource(R.id.ivType, R.drawable.label_8).setGone(R.id.ivType, true);
            } else { //默认
                helper.setGone(R.id.tvPrice, false).setGone(R.id.ivType, false);
            }
        }

        //1是品牌故事   2期待新品  3嘉宾推荐
        if (item.getExtendInt0() == 1) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_1);
        } else if (item.getExtendInt0() == 2) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_2);
        } else if (item.getExtendInt0() == 3) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_3);
        } else {
            helper.setGone(R.id.ivLabel, false);
        }

        // The coupon icon shows only for isCoupon 1 and is hidden otherwise, so a recycled row
        // does not keep it.
        if (item.getIsCoupon() == 1) {
            helper.setGone(R.id.ivCoupon, true);
        } else {
            helper.setGone(R.id.ivCoupon, false);
        }
    }
}
