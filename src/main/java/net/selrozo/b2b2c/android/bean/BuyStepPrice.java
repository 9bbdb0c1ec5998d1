/*
 * Mutable record of one store's checkout choices. Every field has a setter and a getter, and
 * implementing Serializable lets the whole object be written with Java serialization. The invoice
 * flag is stored apart from the four invoice strings, so clearing the flag leaves those strings as
 * they were.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;

/**
 * What the buyer chose for one store at checkout: invoice, voucher and ship time type.
 */
public class BuyStepPrice implements Serializable {
    private String invoiceTitle;
    private String invoiceContent;
    private String invoiceCode;
    private String invoiceEmail;
    /**
     * A boolean defaults to false, so a new instance means no invoice until setInvoice(true) is
     * called.
     */
    private boolean invoice;
    /**
     * voucherId and shipTimeType stay 0 until their setters run, and no range check is made on the
     * values given.
     */
    private int voucherId;
    private int shipTimeType;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public int getShipTimeType() {
        return shipTimeType;
    }

    public void setShipTimeType(int shipTimeType) {
        this.shipTimeType = shipTimeType;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }
}
