/*
 * Public id, name, icon resource, icon text and English name fields, with no logic.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 场景搜索菜单
 */

public class SceneSelectMenu {
    public int classifyId;
    public String classifyName;
    public int iconRes;
    public String iconText;
    public String englishName;

}
