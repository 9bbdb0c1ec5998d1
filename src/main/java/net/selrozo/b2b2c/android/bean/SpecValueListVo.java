/*
 * Holds one spec value's numeric id and display name, read-only.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One value of a goods spec.
 */
public class SpecValueListVo {
    private int specValueId;
    private String specValueName;

    public int getSpecValueId() {
        return specValueId;
    }

    public String getSpecValueName() {
        return specValueName;
    }
}
