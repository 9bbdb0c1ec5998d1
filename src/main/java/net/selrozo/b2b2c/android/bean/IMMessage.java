/*
 * One chat message whose optional parts are flagged. has_goods marks whether goods_info applies,
 * and has_pic marks whether pic_url, pic_width and pic_height apply. The nested GoodsInfo holds
 * the carried goods' id, name, image name and lowest price. All fields are read-only.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * One chat message; it may carry a goods or a picture.
 */
public class IMMessage {
    /**
     * Held as a long, and this class fixes no unit for it.
     */
    private long add_time;
    private String message_content;
    private boolean has_goods;
    private GoodsInfo goods_info;
    private boolean has_pic;
    private String pic_url;
    /**
     * Width and height stay 0 until filled, so code sizing a picture from them should expect 0.
     */
    private int pic_width;
    private int pic_height;

    public long getAdd_time() {
        return add_time;
    }

    public String getMessage_content() {
        return message_content;
    }

    public boolean isHas_goods() {
        return has_goods;
    }

    public GoodsInfo getGoods_info() {
        return goods_info;
    }

    public boolean isHas_pic() {
        return has_pic;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getPic_width() {
        return pic_width;
    }

    public int getPic_height() {
        return pic_height;
    }

    /**
     * The goods a message carries.
     */
    public static class GoodsInfo {
        private int commonId;
        private String goodsName;
        private String imageName;
        private BigDecimal appPriceMin;

        public int getCommonId() {
            return commonId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageName() {
            return imageName;
        }

        public BigDecimal getAppPriceMin() {
            return appPriceMin;
        }
    }
}
