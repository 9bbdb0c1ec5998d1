/*
 * Plain data holder for one article, with public fields and no methods; the goods map and every
 * string stay null until assigned, and the int counters start at 0.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.Map;

/**
 * 文章
 */

public class Article {

    /**
     * Map of GoodsCommon by string key, null until assigned, so check for null before iterating
     * it.
     */
    public Map<String, GoodsCommon> goodsCommonHashMap;
    public int articleId;           //文章id
    public String bannerImageUrl;
    public String title;
    public String addTime;
    public String summary;
    public int type;
    public String typeText;
    public int likeNum;             //点赞
    public int pageView;            //阅读
    public int followNum;
    public String authorName;
    public String authorAvatarUrl;
    public int istop;
    public int isShow;
}
