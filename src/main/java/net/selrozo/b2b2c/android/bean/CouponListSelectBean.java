/*
 * Wraps a CouponListVo with two changeable flags, ableUse and selected, which are independent.
 * setSelected does not check ableUse, so whether a coupon that cannot be used may be chosen is up
 * to the caller. Both flags start false.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A coupon offered at checkout, whether it can be used and whether it is chosen.
 */
public class CouponListSelectBean {
    private CouponListVo couponListVo;
    private boolean ableUse;
    private boolean selected;

    public CouponListVo getCouponListVo() {
        return couponListVo;
    }

    public boolean isAbleUse() {
        return ableUse;
    }

    public void setAbleUse(boolean ableUse) {
        this.ableUse = ableUse;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCouponListVo(CouponListVo couponListVo) {
        this.couponListVo = couponListVo;
    }
}
