package net.selrozo.b2b2c.android.event;

/**
 * A checkout choice changed: recalculate the order.
 */
public class BuyStep1Event {
}
