package net.selrozo.b2b2c.android.bean;

/**
 * 首页搜索热词
 */

public class DishSearch {
    /**
     * Only field; null until assigned, so check before showing it.
     */
    public String title;

}
