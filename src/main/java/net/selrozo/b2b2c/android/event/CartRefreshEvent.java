package net.selrozo.b2b2c.android.event;

/**
 * 购物车刷新
 *
 */

public class CartRefreshEvent {
}
