package net.selrozo.b2b2c.android.bean;

/**
 * 首页搜索热词
 */

public class GrapeSearch {
    /**
     * All three fields are public and null until assigned.
     */
    public String url;
    public String title;
    public String titleE;

}
