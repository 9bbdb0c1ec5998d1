/*
 * Holds a virtual order's store name and its goods lines, each an OrdersGoodsVo, as read-only
 * values.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * A virtual order with its goods.
 */
public class VirtualOrdersVo {
    private String storeName;
    private List<OrdersGoodsVo> ordersGoodsVoList;

    public String getStoreName() {
        return storeName;
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }
}
