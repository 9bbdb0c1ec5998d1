/*
 * A ship time type's id and name; Serializable so the whole object can be written out with Java
 * serialization.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;

/**
 * A ship time type to choose from.
 */
public class ShipTimeTypeBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
