/*
 * Read-only text line with its type and data Strings, each null until filled.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One line of a shop page's scrolling text.
 */
public class ItemText {
    private String text;
    private String type;
    private String data;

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
