/*
 * Holds one virtual goods code with its numeric id and a state text, all read-only, as kept in
 * OrdersGoodsVo.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One code of a virtual order goods.
 */
public class VirtualOrdersGoodsCode {
    private int ordersCodeId;
    private String goodsCode;
    private String codeStateText;

    public int getOrdersCodeId() {
        return ordersCodeId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getCodeStateText() {
        return codeStateText;
    }
}
