/*
 * Holds a virtual-goods refund read from the refund detail answer. It has only getters. Fields
 * missing from the answer stay null, or 0 for refundState.
 */
package net.selrozo.b2b2c.android.base;

import java.math.BigDecimal;

/**
 * A virtual-goods refund (the "refund" of the refund detail answer).
 */
public class VirtualRefundBean {
    private String goodsName;
    private String refundStateName;
    private int refundState;
    private String addTime;
    /**
     * Amounts are BigDecimal, so money is carried without float rounding.
     */
    private BigDecimal refundAmount;
    private String buyerContent;
    private String adminContent;
    private String adminTime;
    private BigDecimal predepositAmount;

    public String getGoodsName() {
        return goodsName;
    }

    public String getRefundStateName() {
        return refundStateName;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getAddTime() {
        return addTime;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public String getBuyerContent() {
        return buyerContent;
    }

    public String getAdminContent() {
        return adminContent;
    }

    public String getAdminTime() {
        return adminTime;
    }

    public BigDecimal getPredepositAmount() {
        return predepositAmount;
    }
}
