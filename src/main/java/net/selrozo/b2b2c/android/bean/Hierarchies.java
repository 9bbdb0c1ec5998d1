/*
 * Read-only first level of a two-level tree: an id, a name, and its HierarchiesNext children in
 * next, which is null until filled.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * First hierarchy level of an attribute, with its next level.
 */
public class Hierarchies {
    private int hierarchyId;
    private String hierarchyName;
    private List<HierarchiesNext> next;

    public int getHierarchyId() {
        return hierarchyId;
    }

    public String getHierarchyName() {
        return hierarchyName;
    }

    public List<HierarchiesNext> getNext() {
        return next;
    }
}
