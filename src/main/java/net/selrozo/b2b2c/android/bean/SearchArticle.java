/*
 * Four public strings for url, title, date and content; the date is kept as text.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 首页搜索文章
 */

public class SearchArticle {
    public String url;
    public String title;
    public String date;
    public String content;

}
