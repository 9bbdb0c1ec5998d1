/*
 * Groups the orders of one payment, with int flags for chain and virtual orders, an exact
 * BigDecimal online difference amount and the list of OrdersVo.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One payment of the order list, with its orders.
 */
public class OrdersPayVo {
    private int isChain;
    private int isVirtual;
    private BigDecimal ordersOnlineDiffAmount;
    private List<OrdersVo> ordersVoList;

    public int getIsChain() {
        return isChain;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public BigDecimal getOrdersOnlineDiffAmount() {
        return ordersOnlineDiffAmount;
    }

    public List<OrdersVo> getOrdersVoList() {
        return ordersVoList;
    }
}
