/*
 * Read-only SPU summary with two prices, appPrice and appPriceMin, and three int flags: isShow,
 * isCoupon and recommendation.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A goods (SPU) shown with an article.
 */
public class GoodsCommon {
    private int commonId;
    private String goodsName;
    private String imageSrc;
    private BigDecimal appPrice;
    private BigDecimal appPriceMin;
    /**
     * These flags are ints, not booleans, so their meaning rests on the values received. Nothing
     * here maps them to true or false.
     */
    private int isShow;
    private int isCoupon;
    private int recommendation;

    public int getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public BigDecimal getAppPrice() {
        return appPrice;
    }

    public BigDecimal getAppPriceMin() {
        return appPriceMin;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public int getRecommendation() {
        return recommendation;
    }
}
