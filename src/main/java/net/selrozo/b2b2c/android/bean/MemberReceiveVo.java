/*
 * Pairs a received flag with a read-only coupon activity. Only memberIsReceive has a setter, so
 * the flag can change while the nested SearchCouponActivityVo stays as loaded.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A coupon activity and whether the member has received it.
 */
public class MemberReceiveVo {
    /**
     * An int flag rather than a boolean, and the setter stores any value without checks.
     */
    private int memberIsReceive;
    private SearchCouponActivityVo searchCouponActivityVo;

    public int getMemberIsReceive() {
        return memberIsReceive;
    }

    public void setMemberIsReceive(int memberIsReceive) {
        this.memberIsReceive = memberIsReceive;
    }

    public SearchCouponActivityVo getSearchCouponActivityVo() {
        return searchCouponActivityVo;
    }

    /**
     * The coupon activity.
     */
    public static class SearchCouponActivityVo {
        /**
         * couponPrice is a BigDecimal, but the spending limit is given only as text in
         * limitAmountText.
         */
        private BigDecimal couponPrice;
        private String limitAmountText;
        private String useGoodsRangeExplain;
        /**
         * The start and end times are Strings, and searchSn is text too. No parsing is done here.
         */
        private String useStartTime;
        private String useEndTime;
        private String searchSn;

        public BigDecimal getCouponPrice() {
            return couponPrice;
        }

        public String getLimitAmountText() {
            return limitAmountText;
        }

        public String getUseGoodsRangeExplain() {
            return useGoodsRangeExplain;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public String getSearchSn() {
            return searchSn;
        }
    }
}
