package net.selrozo.b2b2c.android.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.Area;
import net.selrozo.b2b2c.android.bean.BuyChainStepPrice;
import net.selrozo.b2b2c.android.bean.CategoryNavVo;
import net.selrozo.b2b2c.android.common.LinkedMultiValueMap;

/**
 * State shared between screens while the app runs: the goods filter's selections, the search
 * keyword, the payment in progress, the area list and the order steps' prices.
 */
public class Global {

    /** The goods filter's selected attribute values and hierarchy ids, by parent id. */
    public static LinkedMultiValueMap<Integer, Integer> selectAttributeList = new LinkedMultiValueMap<>();
    public static LinkedMultiValueMap<Integer, Integer> selectHierarchyList = new LinkedMultiValueMap<>();
    /** The goods filter's selected price range. */
    public static int SelectCbPriceId;
    public static String searchKeyWord = "";

    /** The payment in progress. */
    public static int currentPayId;
    public static BigDecimal currentPayAmount = new BigDecimal("0.00");

    public static List<Area> areas = new ArrayList<>();
    public static List<CategoryNavVo> categoryNavVos = new ArrayList<>();
    public static List<BuyChainStepPrice> buyChainStepPrices = new ArrayList<>();

    /** Marks shown in the goods detail "more" menu. */
    public static boolean isCart;
    public static boolean isUnreadMessage;
}
