/*
 * A read-only row of a goods attribute list. name and value are shown, and style picks the row's
 * layout.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One name/value row of a goods attribute list; style 1 selects the first row layout.
 */
public class AttrVoList {
    private String name;
    private String value;
    private int style;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getStyle() {
        return style;
    }
}
