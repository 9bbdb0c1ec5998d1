/*
 * Holds one read-only step of a delivery track: the time it happened and its text.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One step of a delivery track.
 */
public class OrderDeliverInfoItemBean {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
