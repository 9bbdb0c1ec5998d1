/*
 * Holds only the condition type, read-only. Values other than 1 and 2 are not rejected here.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A full-discount promotion: conditionType 1 counts pieces, 2 counts money.
 */
public class FullDiscount {
    private int conditionType;

    public int getConditionType() {
        return conditionType;
    }
}
