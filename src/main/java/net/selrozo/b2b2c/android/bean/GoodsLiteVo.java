package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A goods in a "guess you like" list.
 */
public class GoodsLiteVo {
    private String goodsName;
    private String jingle;
    private String imageUrl;
    private BigDecimal appPrice;
    private BigDecimal appPriceMin;
    private String isShow;
    private int isCoupon;
    private int recommendation;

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
