/*
 * Holds just the promotion name, with a getter and no setter.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * A full-reduction promotion (conform) of a store.
 */
public class Conform {
    private String conformName;

    public String getConformName() {
        return conformName;
    }
}
