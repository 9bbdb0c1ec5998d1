package net.selrozo.b2b2c.android.bean;

/**
 * One code of a virtual order goods.
 */
public class VirtualOrdersGoodsCode {
    private int ordersCodeId;

    public int getOrdersCodeId() {
        return ordersCodeId;
    }
}
