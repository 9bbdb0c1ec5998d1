/*
 * Describes a voucher template as values: id, face price, exact minimum spend, store, usage window
 * strings and whether the member has received it.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A voucher template a member may receive.
 */
public class VoucherTemplateVo {
    private int templateId;
    /**
     * The face price is an int, while limitAmount is an exact BigDecimal, so comparing the two
     * needs a conversion.
     */
    private int templatePrice;
    private BigDecimal limitAmount;
    private String storeName;
    private String useStartTime;
    private String useEndTime;
    private int memberIsReceive;

    public int getTemplateId() {
        return templateId;
    }

    public int getTemplatePrice() {
        return templatePrice;
    }

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public int getMemberIsReceive() {
        return memberIsReceive;
    }

    /**
     * The only setter in the class, so the received flag can be changed in place while every other
     * field stays as loaded.
     */
    public void setMemberIsReceive(int memberIsReceive) {
        this.memberIsReceive = memberIsReceive;
    }
}
