/*
 * A MultipleItem block whose data is a list of ItemText lines to scroll through.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Scrolling text block of a shop page.
 */
public class ShopModelText extends MultipleItem {
    private List<ItemText> texts;

    public List<ItemText> getTexts() {
        return texts;
    }
}
