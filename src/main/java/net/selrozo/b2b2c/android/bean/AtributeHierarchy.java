/*
 * A read-only attribute with its id, name and list of Hierarchies levels. The list is null when
 * the answer has none.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * An attribute with its hierarchy levels ("atributeHierarchy").
 */
public class AtributeHierarchy {
    private int attributeId;
    private String attributeName;
    private List<Hierarchies> hierarchies;

    public int getAttributeId() {
        return attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public List<Hierarchies> getHierarchies() {
        return hierarchies;
    }
}
