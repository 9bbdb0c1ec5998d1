/*
 * Single public string field t, with no constructor or methods.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 美食榜
 */

public class DishList {
    public String t;

}
