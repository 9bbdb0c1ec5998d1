/*
 * A MultipleItem block of a shop page whose data is a list of banner ItemData pictures.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Banner block of a shop page.
 */
public class ShopModelBanner extends MultipleItem {
    private List<ItemData> banner;

    public List<ItemData> getBanner() {
        return banner;
    }
}
