package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A bundle in the cart or checkout, with its goods.
 */
public class CartBundlingVo {
    private int buyNum;
    private BigDecimal itemAmount;
    private List<BuyBundlingItemVoListBean> buyBundlingItemVoList;

    public int getBuyNum() {
        return buyNum;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public List<BuyBundlingItemVoListBean> getBuyBundlingItemVoList() {
        return buyBundlingItemVoList;
    }

    /**
     * One goods of a bundle, with its gifts.
     */
    public static class BuyBundlingItemVoListBean {
        private List<GiftVoListBean> giftVoList;

        public List<GiftVoListBean> getGiftVoList() {
            return giftVoList;
        }

        /**
         * A gift that comes with a bundle goods.
         */
        public static class GiftVoListBean {

        }
    }
}
