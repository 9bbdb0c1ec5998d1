/*
 * Read-only SKU holding its id, its spec text and spec value ids as Strings, its own image and
 * price, and its stock count.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * One SKU of a goods detail.
 */
public class Goods {
    private int goodsId;
    private String goodsSpecs;
    /**
     * Held as one String, not a list. This class does not split or parse it.
     */
    private String specValueIds;
    private String imageSrc;
    private BigDecimal appPrice0;
    private int goodsStorage;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsSpecs() {
        return goodsSpecs;
    }

    public String getSpecValueIds() {
        return specValueIds;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public BigDecimal getAppPrice0() {
        return appPrice0;
    }

    public int getGoodsStorage() {
        return goodsStorage;
    }
}
