/*
 * One attribute value as an id and display name, both read-only.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One value of an Attribute.
 */
public class AttributeValue {
    private int attributeValueId;
    private String attributeValueName;

    public int getAttributeValueId() {
        return attributeValueId;
    }

    public String getAttributeValueName() {
        return attributeValueName;
    }
}
