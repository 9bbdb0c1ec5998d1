/*
 * Two public strings, filesSrc and name, with no constructor or methods.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 场景搜索菜单
 */

public class SceneSelectMenuItem {
    public String filesSrc;
    public String name;

}
