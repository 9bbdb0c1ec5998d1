/*
 * A MultipleItem block of a shop page carrying one goods item as read-only values: id, name,
 * jingle, image, two exact prices and three flags. The types differ from ScoreGoods even where
 * names match, so values cannot be copied across without conversion.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Goods block of a shop page.
 */
public class ShopModelGoods extends MultipleItem {
    /**
     * commonId is a String here, while SeckillGoodsCommonVo keeps it as an int.
     */
    private String commonId;
    private String goodsName;
    private String jingle;
    private String imageUrl;
    private BigDecimal appPrice;
    private BigDecimal appPriceMin;
    /**
     * isShow is a String here but an int in ScoreGoods.
     */
    private String isShow;
    private int isCoupon;
    private int recommendation;

    public String getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getJingle() {
        return jingle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BigDecimal getAppPrice() {
        return appPrice;
    }

    public BigDecimal getAppPriceMin() {
        return appPriceMin;
    }

    public String getIsShow() {
        return isShow;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public int getRecommendation() {
        return recommendation;
    }
}
