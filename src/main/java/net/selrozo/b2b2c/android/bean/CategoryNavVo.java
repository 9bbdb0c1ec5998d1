/*
 * Read-only two-level category node holding a name and its GoodCategory children. There are no
 * setters, so values arrive only by reflection.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * A goods category with its sub-categories.
 */
public class CategoryNavVo {
    private String categoryName;
    private List<GoodCategory> categoryList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<GoodCategory> getCategoryList() {
        return categoryList;
    }
}
