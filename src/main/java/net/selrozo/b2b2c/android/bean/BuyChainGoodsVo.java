/*
 * A read-only SKU line: how many are bought, the full spec text and the goods price as BigDecimal.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * One SKU of a chain-store checkout.
 */
public class BuyChainGoodsVo {
    private int buyNum;
    private String goodsFullSpecs;
    private BigDecimal goodsPrice;

    public int getBuyNum() {
        return buyNum;
    }

    public String getGoodsFullSpecs() {
        return goodsFullSpecs;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }
}
