/*
 * Carries one refund or return as read-only values: its id, time, state text, exact amount, two
 * int action flags and the goods it covers. The goods reuse OrdersGoodsVo, so each row has the
 * same fields as an order's goods line.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One refund or return of the member.
 */
public class RefundItemVo {
    private int refundId;
    private String addTime;
    private String currentStateText;
    private BigDecimal refundAmount;
    /**
     * Both int flags are kept as they were set; the class attaches no meaning to their values.
     */
    private int enableMemberCancel;
    private int showMemberReturnShip;
    private List<OrdersGoodsVo> ordersGoodsVoList;

    public int getRefundId() {
        return refundId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getCurrentStateText() {
        return currentStateText;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public int getEnableMemberCancel() {
        return enableMemberCancel;
    }

    public int getShowMemberReturnShip() {
        return showMemberReturnShip;
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }
}
