/*
 * A mutable holder that the checkout fills one setter at a time for one chain store. chainId and
 * invoice can only be written, while the amount, take time id and message can also be read back.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * What the buyer chose for one chain store at checkout (take time, message, invoice) and its amount.
 */
public class BuyChainStepPrice {
    private int chainId;
    /**
     * Null until set, so it must be set before it is read.
     */
    private BigDecimal storeMoneyAll;
    /**
     * Id of the chosen BuyChainTakeTime; 0 until set.
     */
    private int takeId;
    private boolean invoice;
    private String receiverMessage;

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public BigDecimal getStoreMoneyAll() {
        return storeMoneyAll;
    }

    public void setStoreMoneyAll(BigDecimal storeMoneyAll) {
        this.storeMoneyAll = storeMoneyAll;
    }

    public int getTakeId() {
        return takeId;
    }

    public void setTakeId(int takeId) {
        this.takeId = takeId;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    public String getReceiverMessage() {
        return receiverMessage;
    }

    public void setReceiverMessage(String receiverMessage) {
        this.receiverMessage = receiverMessage;
    }
}
