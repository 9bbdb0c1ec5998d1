// Stand-in for the Qiyu customer-service SDK (plain stand-in): the chat screen's look.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int titleBackgroundResId;
    public int titleBarStyle;
    public String rightAvatar;
    public boolean titleCenter;
    /** A colour value (ARGB), not a resource id. */
    public int topTipBarTextColor;
}
