/*
 * Holds only the gift count, read-only and 0 until filled.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A gift that comes with an order.
 */
public class GoodGift {
    private int giftNum;

    public int getGiftNum() {
        return giftNum;
    }
}
