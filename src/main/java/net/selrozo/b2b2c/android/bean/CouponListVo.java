/*
 * A coupon paired with the goods it covers. The nested Coupon type holds the amount, range text,
 * validity times and spending limit, all read-only and filled by reflection.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A coupon with the goods it applies to.
 */
public class CouponListVo {
    private Coupon coupon;
    private List<BuyGoodsItemVo> buyGoodsItemVoList;

    public Coupon getCoupon() {
        return coupon;
    }

    public List<BuyGoodsItemVo> getBuyGoodsItemVoList() {
        return buyGoodsItemVoList;
    }

    /**
     * The coupon itself.
     */
    public static class Coupon {
        private int couponId;
        private BigDecimal couponPrice;
        private String useGoodsRangeText;
        /**
         * useStartTime and useEndTime are plain Strings. This class does no parsing or date check
         * on them.
         */
        private String useStartTime;
        private String useEndTime;
        /**
         * limitAmount is an int while couponPrice is a BigDecimal. limitAmountText is a separate
         * string and is not built from limitAmount here.
         */
        private int limitAmount;
        private String limitAmountText;

        public int getCouponId() {
            return couponId;
        }

        public BigDecimal getCouponPrice() {
            return couponPrice;
        }

        public String getUseGoodsRangeText() {
            return useGoodsRangeText;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public int getLimitAmount() {
            return limitAmount;
        }

        public String getLimitAmountText() {
            return limitAmountText;
        }
    }
}
