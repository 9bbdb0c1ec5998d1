/*
 * A MultipleItem block whose data is one ItemData picture rather than a list.
 */
package net.selrozo.b2b2c.android.bean;

import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Single-picture block of a shop page.
 */
public class ShopModelItem extends MultipleItem {
    private ItemData item;

    public ItemData getItem() {
        return item;
    }
}
