/*
 * Read-only icon entry with an image url, a label text, and a type and data pair, all Strings left
 * null until filled.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One icon of a shop page's icon group.
 */
public class ItemNav {
    private String imageUrl;
    private String text;
    private String type;
    private String data;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
