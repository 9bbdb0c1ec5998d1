/*
 * A read-only reason id and text; being Serializable, it can be written out whole with Java
 * serialization.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;

/**
 * A refund reason to choose from.
 */
public class RefundReasonListItem implements Serializable {
    private int reasonId;
    private String reasonInfo;

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }
}
