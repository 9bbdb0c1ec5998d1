package net.selrozo.b2b2c.android.event;

/**
 * 加价购
 *
 */

public class BuyMarkupEvent {
}
