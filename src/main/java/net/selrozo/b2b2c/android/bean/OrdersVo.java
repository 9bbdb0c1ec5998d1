/*
 * Carries one order as read-only values: its ids, state name and exact amount, shipping number and
 * code, the goods and gift lists, and a row of int flags for the actions the order allows. Nothing
 * in the class writes its fields, so every value comes in from outside. The two lists use
 * different types, OrdersGoodsVo for bought goods and GoodGift for gifts, so code that walks an
 * order must handle them separately.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One order, with its goods, gifts and the actions it allows.
 */
public class OrdersVo {
    private int ordersId;
    /**
     * A long rather than an int, so serial numbers past 2147483647 still fit.
     */
    private long ordersSn;
    private int payId;
    private int chainId;
    private int isVirtual;
    private String createTime;
    private String ordersStateName;
    private BigDecimal ordersAmount;
    private String shipSn;
    private String shipCode;
    private List<OrdersGoodsVo> ordersGoodsVoList;
    private List<GoodGift> ordersGiftVoList;
    /**
     * Each show* int is carried as it was set; the class gives no meaning to its values, so
     * callers decide which values count as on.
     */
    private int showRefundWaiting;
    private int showMemberCancel;
    private int showShipSearch;
    private int showMemberReceive;
    private int showEvaluation;
    private int showEvaluationAppend;
    private int showMemberRefundAll;
    private int showMemberDelete;
    private int showMemberComplain;

    public int getOrdersId() {
        return ordersId;
    }

    public long getOrdersSn() {
        return ordersSn;
    }

    public int getPayId() {
        return payId;
    }

    public int getChainId() {
        return chainId;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrdersStateName() {
        return ordersStateName;
    }

    public BigDecimal getOrdersAmount() {
        return ordersAmount;
    }

    public String getShipSn() {
        return shipSn;
    }

    public String getShipCode() {
        return shipCode;
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }

    public List<GoodGift> getOrdersGiftVoList() {
        return ordersGiftVoList;
    }

    public int getShowRefundWaiting() {
        return showRefundWaiting;
    }

    public int getShowMemberCancel() {
        return showMemberCancel;
    }

    public int getShowShipSearch() {
        return showShipSearch;
    }

    public int getShowMemberReceive() {
        return showMemberReceive;
    }

    public int getShowEvaluation() {
        return showEvaluation;
    }

    public int getShowEvaluationAppend() {
        return showEvaluationAppend;
    }

    public int getShowMemberRefundAll() {
        return showMemberRefundAll;
    }

    public int getShowMemberDelete() {
        return showMemberDelete;
    }

    public int getShowMemberComplain() {
        return showMemberComplain;
    }
}
