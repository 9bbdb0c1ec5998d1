/*
 * Read-only second-level entry. parentId is a plain int, and the class holds no reference back to
 * a Hierarchies object.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * Second hierarchy level under a Hierarchies entry.
 */
public class HierarchiesNext {
    private int hierarchyId;
    private int parentId;
    private String hierarchyName;

    public int getHierarchyId() {
        return hierarchyId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getHierarchyName() {
        return hierarchyName;
    }
}
