/*
 * String codes that a broadcast carries to say which page to show: "1" to "6" pick home, category,
 * cart, mine, discover and the wine cellar. SHOW_SHOP_URL, for the navigation home, reuses "1",
 * the same value as SHOW_HOME_URL.
 */
package net.selrozo.b2b2c.android.util;

/**
 * 广播识别常量
 */
public class ConstantBroadCast {
    public final static String SHOW_HOME_URL = "1";//跳转首页商城
    public final static String SHOW_ClASSIFY_URL = "2";//跳转分类
    public final static String SHOW_CART_URL = "3";//跳转购物车
    public final static String SHOW_MINE_URL = "4";//跳转我的
    public final static String SHOW_DISCOVER_URL = "5";//跳转发现
    public final static String SHOW_WINE_URL = "6";//跳转wine窖藏

    //导航首页识别
    public final static String SHOW_SHOP_URL = "1";//跳转商城
}
