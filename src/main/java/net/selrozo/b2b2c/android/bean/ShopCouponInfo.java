/*
 * Coupon activity bean holding an id, a name, state texts, a limit text, a coupon price and state
 * codes, all in private fields with plain accessors and no logic.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class ShopCouponInfo {
    private int activityId;
    /**
     * The sign and the text are separate strings, each set on its own.
     */
    private String activityCurrentStateSign;
    private String activityCurrentStateText;
    private String activityName;
    private String limitAmountText;

    /**
     * No initializer, so it starts at 0, unlike the two coupon state codes below.
     */
    private int activityState;
    /**
     * Both coupon state codes start at -1 instead of 0, so a value never filled from data stays
     * apart from a real state of 0. For example, a freshly built object returns -1 from
     * getCouponState.
     */
    private int couponExpiredState = -1;
    private int couponState = -1;//当前活动优惠券领取状态
    /**
     * BigDecimal price that stays null until set.
     */
    private BigDecimal couponPrice;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityCurrentStateSign() {
        return activityCurrentStateSign;
    }

    public void setActivityCurrentStateSign(String activityCurrentStateSign) {
        this.activityCurrentStateSign = activityCurrentStateSign;
    }

    public String getActivityCurrentStateText() {
        return activityCurrentStateText;
    }

    public void setActivityCurrentStateText(String activityCurrentStateText) {
        this.activityCurrentStateText = activityCurrentStateText;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getLimitAmountText() {
        return limitAmountText;
    }

    public void setLimitAmountText(String limitAmountText) {
        this.limitAmountText = limitAmountText;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getCouponExpiredState() {
        return couponExpiredState;
    }

    /**
     * Accepts any int with no range check, including -1 to restore the unset marker.
     */
    public void setCouponExpiredState(int couponExpiredState) {
        this.couponExpiredState = couponExpiredState;
    }

    public int getCouponState() {
        return couponState;
    }

    /**
     * Overwrites the -1 default with whatever code is passed in.
     */
    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    /**
     * May be null, so check before formatting or comparing.
     */
    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }
}
