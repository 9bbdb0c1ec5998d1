/*
 * Holds one payment's id, its exact amount as BigDecimal, an int flag for predeposit use and the
 * list of payment method strings it allows.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * What a payment costs and how it may be paid.
 */
public class PaymentBean {
    private int payId;
    private BigDecimal payAmount;
    private int allowPredeposit;
    private List<String> paymentList;

    public int getPayId() {
        return payId;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public int getAllowPredeposit() {
        return allowPredeposit;
    }

    public List<String> getPaymentList() {
        return paymentList;
    }
}
