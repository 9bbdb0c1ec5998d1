/*
 * One cart line as received. Every field has a getter, but only buyNum and goodsStorage have
 * setters, so those are the only two values that can change after loading.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * One cart line.
 */
public class CartItemVo {
    private int cartId;
    private String goodsName;
    private String goodsFullSpecs;
    private String imageSrc;
    private BigDecimal appPrice0;
    /**
     * buyNum and goodsStorage are plain ints, and setBuyNum does not compare against goodsStorage,
     * so keeping the quantity within stock is left to the caller.
     */
    private int buyNum;
    private int goodsStorage;
    private int goodsStatus;
    private int promotionId;
    private int promotionType;
    /**
     * Held as a long next to the String promotionCountDownTimeType. This class does no arithmetic
     * or conversion on either.
     */
    private long promotionCountDownTime;
    private String promotionCountDownTimeType;
    private int goodsId;
    private int commonId;

    public int getCartId() {
        return cartId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsFullSpecs() {
        return goodsFullSpecs;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public BigDecimal getAppPrice0() {
        return appPrice0;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getGoodsStorage() {
        return goodsStorage;
    }

    public void setGoodsStorage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public long getPromotionCountDownTime() {
        return promotionCountDownTime;
    }

    public String getPromotionCountDownTimeType() {
        return promotionCountDownTimeType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getCommonId() {
        return commonId;
    }
}
