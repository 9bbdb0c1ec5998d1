/*
 * Read-only checkout goods line. All fields are private with getters only, so they hold 0 or null
 * unless filled by reflection.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * One goods item of a checkout store or coupon.
 */
public class BuyGoodsItemVo {
    private int goodsId;
    private int commonId;
    private String goodsName;
    private String goodsFullSpecs;
    private String imageSrc;
    /**
     * goodsPrice and itemAmount are separate BigDecimal fields. Nothing here computes itemAmount
     * from goodsPrice times buyNum, so both are kept as received.
     */
    private BigDecimal goodsPrice;
    private int buyNum;
    private BigDecimal itemAmount;

    public int getGoodsId() {
        return goodsId;
    }

    public int getCommonId() {
        return commonId;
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

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }
}
