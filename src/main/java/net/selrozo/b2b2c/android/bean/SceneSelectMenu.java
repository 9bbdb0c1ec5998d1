package net.selrozo.b2b2c.android.bean;

/**
 * 场景搜索菜单
 */

public class SceneSelectMenu {
    public int classifyId;
    public String classifyName;
    /**
     * iconRes is an int that reads 0 until assigned.
     */
    public int iconRes;
    public String iconText;
    public String englishName;

}
