/*
 * Read-only tier whose natural ordering uses value alone.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One tier of a full-discount promotion: from value (pieces or money) on, rate (on a ten-point
 * scale) applies. Tiers sort by value, lowest first.
 */
public class FullDiscountCondition implements Comparable<FullDiscountCondition> {
    private int value;
    private float rate;

    public int getValue() {
        return value;
    }

    public float getRate() {
        return rate;
    }

    @Override
    public int compareTo(FullDiscountCondition o) {
        // Compares explicitly instead of subtracting, which avoids int overflow. For example, 100
        // against 200 gives -1, and equal values give 0 whatever their rates.
        return value < o.value ? -1 : (value == o.value ? 0 : 1);
    }
}
