/*
 * Goods summary with private fields and plain getter and setter pairs. Prices are BigDecimal, and
 * flags such as isShow, isCoupon and recommendation are ints.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * 商品
 */
public class BigGoods {

    /**
     * BigDecimal keeps decimal prices exact. It stays null until set, while the int fields start
     * at 0.
     */
    private BigDecimal appPrice;//价格
    private String goodsName;//商品名称
    private int recommendation;
    private String jingle;//广告词
    private int commonId;
    private int isShow;

    //商品图片
    private String imageUrl;
    //最低价格
    private BigDecimal appPriceMin;
    //是否可使用优惠券
    private int isCoupon;

    /**
     * Int flag rather than boolean, 0 until a setter or data assigns it.
     */
    public int getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    /**
     * Stored as a plain int; the class gives its values no meaning.
     */
    public int getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(int recommendation) {
        this.recommendation = recommendation;
    }

    public String getJingle() {
        return jingle;
    }

    public void setJingle(String jingle) {
        this.jingle = jingle;
    }

    public int getCommonId() {
        return commonId;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * May return null when no price was ever set, so null-check before doing arithmetic with it.
     */
    public BigDecimal getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(BigDecimal appPrice) {
        this.appPrice = appPrice;
    }

    /**
     * Set apart from appPrice, with no check linking the two, so the minimum is whatever the
     * caller stored.
     */
    public BigDecimal getAppPriceMin() {
        return appPriceMin;
    }

    public void setAppPriceMin(BigDecimal appPriceMin) {
        this.appPriceMin = appPriceMin;
    }

    /**
     * Int flag, 0 by default, returned exactly as stored.
     */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
