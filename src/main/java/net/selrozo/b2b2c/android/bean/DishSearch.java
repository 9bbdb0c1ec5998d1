/*
 * Single public title string, null until assigned, with no logic.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 首页搜索热词
 */

public class DishSearch {
    public String title;

}
