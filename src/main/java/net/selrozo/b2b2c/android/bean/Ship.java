/*
 * A shipping company's id and name; Serializable so the whole object can be written out with Java
 * serialization.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;

/**
 * A shipping company to choose from.
 */
public class Ship implements Serializable {
    private int shipId;
    private String shipName;

    public int getShipId() {
        return shipId;
    }

    public String getShipName() {
        return shipName;
    }
}
