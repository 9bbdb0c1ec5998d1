/*
 * Three nested read-only types describe a bundle. CartBundlingVo holds the bundle count, the
 * amount and the goods list. Each BuyBundlingItemVoListBean holds one goods and its gifts, and
 * each GiftVoListBean holds one gift's name, specs and count. Data is reached only from the outer
 * type inward, since no class points back to its parent. All fields have getters only and stay 0
 * or null unless filled by reflection.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A bundle in the cart or checkout, with its goods.
 */
public class CartBundlingVo {
    private int buyNum;
    /**
     * itemAmount is stored as given, not derived from buyNum or from the items' appPrice0 values.
     */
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
        private int commonId;
        private String goodsName;
        private String goodsFullSpecs;
        private String imageSrc;
        private BigDecimal appPrice0;
        private String unitName;
        /**
         * Null until filled, as no empty list is created here.
         */
        private List<GiftVoListBean> giftVoList;

        public int getCommonId() {
            return commonId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsFullSpecs() {
            return goodsFullSpecs;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public BigDecimal getAppPrice0() {
            return appPrice0;
        }

        public String getUnitName() {
            return unitName;
        }

        public List<GiftVoListBean> getGiftVoList() {
            return giftVoList;
        }

        /**
         * A gift that comes with a bundle goods.
         */
        public static class GiftVoListBean {
            private String goodsName;
            private String goodsFullSpecs;
            /**
             * An int count per gift that defaults to 0.
             */
            private int giftNum;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsFullSpecs() {
                return goodsFullSpecs;
            }

            public int getGiftNum() {
                return giftNum;
            }
        }
    }
}
