/*
 * Read-only title and code pair, both null until filled by reflection.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A saved invoice title.
 */
public class Invoice {
    private String title;
    private String code;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
