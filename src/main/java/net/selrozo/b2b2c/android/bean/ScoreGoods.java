/*
 * Describes one goods item of a ranking list as read-only values: name, jingle, image, two exact
 * prices, display and coupon flags, and score text. appPriceMin sits beside appPrice so a range
 * can be formed. Nothing here writes the fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A goods in a score ranking list.
 */
public class ScoreGoods {
    private String goodsName;
    private String jingle;
    private String imageUrl;
    private BigDecimal appPrice;
    private BigDecimal appPriceMin;
    private int isShow;
    private int isCoupon;
    private int recommendation;
    /**
     * score and recommend are Strings, unlike the int recommendation flag, so they hold text
     * exactly as set.
     */
    private String score;
    private String recommend;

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

    public int getIsShow() {
        return isShow;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public int getRecommendation() {
        return recommendation;
    }

    public String getScore() {
        return score;
    }

    public String getRecommend() {
        return recommend;
    }
}
