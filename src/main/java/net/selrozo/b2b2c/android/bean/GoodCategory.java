package net.selrozo.b2b2c.android.bean;

/**
 * A goods category.
 */
public class GoodCategory {
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
