/*
 * Subclass of MultipleItem that adds a seckill name, a time and its goods list, all read-only.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * The seckill block of a shop page.
 */
public class ItemSeckill extends MultipleItem {
    private String seckillName;
    /**
     * A boxed Long, so it can be null, and unboxing a null value into a long throws
     * NullPointerException.
     */
    private Long seckillTime;
    private ArrayList<SeckillGoodsCommonVo> seckillGoodsCommonVoList;

    public String getSeckillName() {
        return seckillName;
    }

    public Long getSeckillTime() {
        return seckillTime;
    }

    public ArrayList<SeckillGoodsCommonVo> getSeckillGoodsCommonVoList() {
        return seckillGoodsCommonVoList;
    }
}
