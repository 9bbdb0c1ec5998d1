/*
 * Holds one already formatted virtual goods code string of a refund.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A code of a virtual refund.
 */
public class RefundVirtualCode {
    private String goodsCodeFormat;

    public String getGoodsCodeFormat() {
        return goodsCodeFormat;
    }
}
