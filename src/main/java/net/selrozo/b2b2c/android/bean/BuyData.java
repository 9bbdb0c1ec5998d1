/*
 * Both fields are fixed in the constructor and have no getters, so they are read only by
 * reflection.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One SKU and how many to buy, sent as JSON to buy now or add to the cart.
 */
public class BuyData {
    private int goodsId;
    private int buyNum;

    public BuyData(int goodsId, int buyNum) {
        this.goodsId = goodsId;
        this.buyNum = buyNum;
    }
}
