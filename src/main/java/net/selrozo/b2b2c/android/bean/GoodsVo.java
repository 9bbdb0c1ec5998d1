/*
 * Read-only goods summary carrying appPriceMin and batchPrice0 side by side. It also holds int
 * codes for promotionType, appUsable, extendInt0, isCoupon and recommendation.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A goods in a search result or footprint list.
 */
public class GoodsVo {
    private int commonId;
    private String goodsName;
    private String jingle;
    private String imageSrc;
    /**
     * appPriceMin and batchPrice0 are independent BigDecimal values, and neither is derived from
     * the other here.
     */
    private BigDecimal appPriceMin;
    private BigDecimal batchPrice0;
    private int promotionType;
    private int appUsable;
    /**
     * Passed through as given, since this class attaches no meaning to extendInt0.
     */
    private int extendInt0;
    private int isCoupon;
    private int recommendation;

    public int getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getJingle() {
        return jingle;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public BigDecimal getAppPriceMin() {
        return appPriceMin;
    }

    public BigDecimal getBatchPrice0() {
        return batchPrice0;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getAppUsable() {
        return appUsable;
    }

    public int getExtendInt0() {
        return extendInt0;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public int getRecommendation() {
        return recommendation;
    }
}
