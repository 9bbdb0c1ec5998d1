/*
 * Read-only fields. type and data are both plain Strings, so whatever opens the target has to read
 * them together to know what data means.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A picture with a name and the target it opens (type, data).
 */
public class TextAndImageItemData {
    private String imageUrl;
    private String name;
    private String type;
    private String data;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
