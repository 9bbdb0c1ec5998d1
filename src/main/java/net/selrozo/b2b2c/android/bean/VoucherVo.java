/*
 * Describes one checkout voucher as read-only values: id, title, exact price, exact minimum spend,
 * and start and end times kept as strings, not parsed dates.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A store voucher offered at checkout.
 */
public class VoucherVo {
    private int voucherId;
    private String voucherTitle;
    private BigDecimal price;
    private BigDecimal limitAmount;
    private String startTime;
    private String endTime;

    public int getVoucherId() {
        return voucherId;
    }

    public String getVoucherTitle() {
        return voucherTitle;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
