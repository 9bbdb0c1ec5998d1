package net.selrozo.b2b2c.android.event;

/**
 * 优惠券刷新
 *
 */

public class CouponRefreshEvent {
}
