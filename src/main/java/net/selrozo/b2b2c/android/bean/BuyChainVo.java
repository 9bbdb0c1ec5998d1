/*
 * Read-only data for one chain store of a checkout. There are no setters or constructor arguments,
 * so every field stays 0 or null unless set by reflection.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One chain store of a chain-store checkout, with its goods.
 */
public class BuyChainVo {
    private int chainId;
    private String chainName;
    private BigDecimal buyItemAmount;
    /**
     * Null until filled, as no empty list is created here.
     */
    private List<BuyChainGoodsSpuVo> buyChainGoodsSpuVoList;

    public int getChainId() {
        return chainId;
    }

    public String getChainName() {
        return chainName;
    }

    public BigDecimal getBuyItemAmount() {
        return buyItemAmount;
    }

    public List<BuyChainGoodsSpuVo> getBuyChainGoodsSpuVoList() {
        return buyChainGoodsSpuVoList;
    }
}
