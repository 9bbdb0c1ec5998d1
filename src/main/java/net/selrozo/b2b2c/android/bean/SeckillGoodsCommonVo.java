/*
 * Holds a seckill goods item: common id, name, image and two exact BigDecimal prices, the normal
 * goodsPrice and the seckillGoodsPrice, all read-only.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A goods on seckill.
 */
public class SeckillGoodsCommonVo {
    private int commonId;
    private String goodsName;
    private String imageSrc;
    private BigDecimal goodsPrice;
    private BigDecimal seckillGoodsPrice;

    public int getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public BigDecimal getSeckillGoodsPrice() {
        return seckillGoodsPrice;
    }
}
