/*
 * Immutable name and id pair fixed in the constructor. Both are Strings, so any numeric id stays
 * text here.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One entry of a picker wheel: the name shown and the id it stands for.
 */
public class DatePickerRes {
    private String name;
    private String id;

    public DatePickerRes(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
