/*
 * Read-only goods detail. The SPU fields sit at top level, each SKU is a Goods entry in goodsList
 * carrying its own specValueIds string, and the spec choices are in specJson. Only getters exist.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Goods detail: the SPU with its SKUs and specs.
 */
public class GoodDetailVo {
    private int commonId;
    private String goodsName;
    private String jingle;
    private String imageSrc;
    private String unitName;
    /**
     * Stored as given, not computed from the prices in goodsList.
     */
    private BigDecimal appPriceMin;
    private int goodsModal;
    private int goodsStatus;
    private List<Goods> goodsList;
    private List<SpecJsonVo> specJson;

    public int getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getJingle() {
        return jingle;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getUnitName() {
        return unitName;
    }

    public BigDecimal getAppPriceMin() {
        return appPriceMin;
    }

    public int getGoodsModal() {
        return goodsModal;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public List<SpecJsonVo> getSpecJson() {
        return specJson;
    }
}
