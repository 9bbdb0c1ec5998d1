/*
 * Category entry whose nextClassify list holds sub-entries of the same type, so categories can
 * nest.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * 首页 分类 静态bean
 */

public class HomeClassify {
    public int classifyId;
    public String classifyName;
    public String englishName;
    public int iconRes;
    public String score;
    public String iconText;
    public List<HomeClassify> nextClassify;

    /**
     * Sets only the id, name and icon; englishName, score, iconText and nextClassify stay null
     * until assigned.
     */
    public HomeClassify(int classifyId, String classifyName, int iconRes) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.iconRes = iconRes;
    }


}
