/*
 * Read by GoodDetailsFragment.onEventMainThread, which matches the flag against these constants
 * and casts obj: Goods for SelectedGoods, Integer for GoodNum, and HashMap<Integer, PreGoods> for
 * GoodPreHashMap.
 */
package net.selrozo.b2b2c.android.ui.good;

/**
 * A goods-detail event: flag says what changed, obj holds the new value.
 */
public class GoodBusBean {
    public static final String SelectedGoods = "SelectedGoods";
    public static final String GoodNum = "GoodNum";
    public static final String GoodPreHashMap = "GoodPreHashMap";

    private String flag;
    private Object obj;

    public GoodBusBean(String flag, Object obj) {
        this.flag = flag;
        this.obj = obj;
    }

    public String getFlag() {
        return flag;
    }

    public Object getObj() {
        return obj;
    }
}
