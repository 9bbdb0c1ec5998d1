/*
 * Holds only the sub-item list, read-only and null until filled.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * A menu item with its sub-items.
 */
public class MenuItem {
    private List<TextAndImageItemData> subitemData;

    public List<TextAndImageItemData> getSubitemData() {
        return subitemData;
    }
}
