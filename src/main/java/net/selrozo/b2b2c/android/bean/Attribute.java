/*
 * A read-only attribute with id, name and AttributeValue list. The list is returned as held, so
 * callers see the same list object.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * An attribute with its values ("attributeAndValueVos").
 */
public class Attribute {
    private int attributeId;
    private String attributeName;
    private List<AttributeValue> attributeValueList;

    public int getAttributeId() {
        return attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public List<AttributeValue> getAttributeValueList() {
        return attributeValueList;
    }
}
