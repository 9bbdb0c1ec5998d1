package net.selrozo.b2b2c.android.bean;

/**
 * One goods item of a checkout store or coupon.
 */
public class BuyGoodsItemVo {
    private int goodsId;

    public int getGoodsId() {
        return goodsId;
    }
}
