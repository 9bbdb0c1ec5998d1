/*
 * A goods offered for a markup, with basePrice and markupPrice as BigDecimals plus stock, a limit
 * and a chosen count. Only buyNum has a setter, so it is the one value that can change after
 * loading.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A goods offered at a markup price.
 */
public class MarkupGoods {
    private String goodsName;
    private String goodsFullSpecs;
    private String goodsImage;
    private BigDecimal basePrice;
    private BigDecimal markupPrice;
    /**
     * setBuyNum does not check against goodsStorage or limitAmount, so staying within both is left
     * to the caller.
     */
    private int buyNum;
    private int goodsStorage;
    private int limitAmount;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsFullSpecs() {
        return goodsFullSpecs;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public BigDecimal getBasePrice() {
        return basePrice;
    }

    public BigDecimal getMarkupPrice() {
        return markupPrice;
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

    public int getLimitAmount() {
        return limitAmount;
    }
}
