/*
 * A read-only holder of the chain store's receiver message from the checkout calculation.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * Chain-store part of the checkout calculation.
 */
public class BuyChainCalcVo {
    private String receiverMessage;

    public String getReceiverMessage() {
        return receiverMessage;
    }
}
