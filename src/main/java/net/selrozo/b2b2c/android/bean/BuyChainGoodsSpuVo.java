/*
 * A read-only goods (SPU) of a chain-store checkout. It holds the common id, name, image path and
 * the list of its bought SKUs as BuyChainGoodsVo.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * One goods (SPU) of a chain-store checkout, with its SKUs.
 */
public class BuyChainGoodsSpuVo {
    private int commonId;
    private String goodsName;
    private String imageSrc;
    private List<BuyChainGoodsVo> buyChainGoodsVoList;

    public int getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public List<BuyChainGoodsVo> getBuyChainGoodsVoList() {
        return buyChainGoodsVoList;
    }
}
