/*
 * A MultipleItem block holding a list of ItemData pictures; nothing here checks that the list has
 * exactly three.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Three-picture block of a shop page (two left, one right).
 */
public class ShopModelHome4 extends MultipleItem {
    private List<ItemData> items;

    public List<ItemData> getItems() {
        return items;
    }
}
