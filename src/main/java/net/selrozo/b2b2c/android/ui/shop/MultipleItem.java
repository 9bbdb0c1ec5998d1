/*
 * A list row that carries only an integer view type, read by a multi-type RecyclerView adapter
 * through getItemType. The constants name the possible types, numbered from 0 to 17.
 */
package net.selrozo.b2b2c.android.ui.shop;

import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public static final int NO = 0;
    public static final int AD = 1;
    public static final int GOODS = 2;
    public static final int TEXT = 3;
    public static final int HOME1 = 4;
    public static final int HOME2 = 5;
    public static final int HOME3 = 6;
    public static final int HOME4 = 7;
    public static final int HOME5 = 8;
    public static final int HOME6 = 9;
    public static final int HOME7 = 10;
    public static final int HOME8 = 11;
    public static final int HOME9 = 12;
    public static final int HOME10 = 13;
    public static final int SECKILL = 14;
    public static final int NAV = 15;
    public static final int GUESS = 16;
    public static final int POPUPAD = 17;


    /**
     * Stays 0, which equals NO, until setItemType is called. No check confirms that the value is
     * one of the constants.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
