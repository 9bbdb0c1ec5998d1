package net.selrozo.b2b2c.android.bean;

/**
 * 首页搜索文章
 */

public class SearchArticle {
    public String url;
    public String title;
    /**
     * date is a plain string; nothing here parses it.
     */
    public String date;
    public String content;

}
