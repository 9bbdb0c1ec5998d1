/*
 * A MultipleItem block whose data is an ArrayList of ItemNav icons, returned as the concrete
 * ArrayList type.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Icon group block of a shop page.
 */
public class ShopModelNav extends MultipleItem {
    private ArrayList<ItemNav> item;

    public ArrayList<ItemNav> getItem() {
        return item;
    }
}
