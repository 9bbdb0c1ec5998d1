/*
 * Pairs an item's type string with its data left as an unparsed JsonElement, so the data can be
 * read into a type chosen by itemType.
 */
package net.selrozo.b2b2c.android.bean;

import com.google.gson.JsonElement;

/**
 * One item of a shop page's "itemList": its item type and its raw item data.
 */
public class ApiSpecialItem {
    private String itemType;
    private JsonElement itemData;

    public String getItemType() {
        return itemType;
    }

    public JsonElement getItemData() {
        return itemData;
    }
}
