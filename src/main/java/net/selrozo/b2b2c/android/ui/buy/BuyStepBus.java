/*
 * Carries one checkout change as a flag string and an untyped payload. The receiver compares
 * getFlag() with the constants here and casts getObj() to the type that flag implies.
 */
package net.selrozo.b2b2c.android.ui.buy;

/**
 * A checkout event for BuyStep1Activity: flag says what changed, obj holds the new value.
 */
public class BuyStepBus {
    public static final String COUPON = "coupon";
    public static final String VOUCHER = "voucher";
    public static final String INVOICE = "invoice";
    public static final String PAYMENTTYPECODE = "paymentTypeCode";
    public static final String FLAG_STOREPRICE = "storePrice";
    /** Keys of the FLAG_STOREPRICE map: the store id and its BuyStepPrice. */
    public static final String STOREID = "storeId";
    public static final String ALL = "all";

    private String flag;
    private Object obj;

    /**
     * For changes that need no value; obj then stays null.
     */
    public BuyStepBus(String flag) {
        this.flag = flag;
    }

    public BuyStepBus(String flag, Object obj) {
        this.flag = flag;
        this.obj = obj;
    }

    public String getFlag() {
        return flag;
    }

    public Object getObj() {
        return obj;
    }
}
