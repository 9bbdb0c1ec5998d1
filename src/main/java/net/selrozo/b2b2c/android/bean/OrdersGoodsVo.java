/*
 * Carries one goods line of an order as read-only values: the order and line ids, what was bought
 * with its specs and image, the unit price, the count and any virtual codes. The class has only
 * getters and no constructor taking values, so nothing in it writes these fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One goods of an order.
 */
public class OrdersGoodsVo {
    private int ordersId;
    private int ordersGoodsId;
    private String goodsName;
    private String goodsFullSpecs;
    private String imageSrc;
    /**
     * BigDecimal keeps the price exact; like every object field here it is null until something
     * sets it.
     */
    private BigDecimal goodsPrice;
    private int buyNum;
    private int complainId;
    /**
     * Null unless set, so callers should check it before iterating.
     */
    private List<VirtualOrdersGoodsCode> virtualOrdersGoodsCodeList;

    public int getOrdersId() {
        return ordersId;
    }

    public int getOrdersGoodsId() {
        return ordersGoodsId;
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

    public int getComplainId() {
        return complainId;
    }

    public List<VirtualOrdersGoodsCode> getVirtualOrdersGoodsCodeList() {
        return virtualOrdersGoodsCodeList;
    }
}
