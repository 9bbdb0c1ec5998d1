/*
 * Read-only menu holding a name, an advert list of TextAndImageItemData, and MenuItem entries that
 * each carry their own sub-items.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * A menu with its advert and its items.
 */
public class Menu {
    private String menuName;
    private List<TextAndImageItemData> menuAd;
    private List<MenuItem> menuItemList;

    public String getMenuName() {
        return menuName;
    }

    public List<TextAndImageItemData> getMenuAd() {
        return menuAd;
    }

    public List<MenuItem> getMenuItemList() {
        return menuItemList;
    }
}
