/*
 * Carries one event over EventBus as a flag string, compared against the constants below. The
 * optional boolean stays false when the one-argument constructor is used.
 */
package net.selrozo.b2b2c.android.base;

/**
 * An event posted on EventBus: flag names what happened, value carries a yes/no when needed.
 */
public class EventObj {

    /**
     * Flag values that senders and receivers must agree on; receivers compare getFlag() against
     * them.
     */
    public static final String CARTREFRESH = "cartRefresh";
    public static final String BUYDATA = "buyData";
    public static final String ORDERREFUNDSENDDELAY = "orderRefundSendDelay";
    public static final String SHOWBACK = "showBack";

    private String flag;
    private boolean value;

    public EventObj(String flag) {
        this.flag = flag;
    }

    public EventObj(String flag, boolean value) {
        this.flag = flag;
        this.value = value;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isValue() {
        return value;
    }
}
