/*
 * Process-wide static fields that screens read and write directly, with no synchronization. Their
 * values persist from screen to screen for the life of the process and change only when some code
 * assigns them.
 */
package net.selrozo.b2b2c.android.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.Area;
import net.selrozo.b2b2c.android.bean.BuyChainStepPrice;
import net.selrozo.b2b2c.android.bean.CategoryNavVo;
import net.selrozo.b2b2c.android.common.LinkedMultiValueMap;

/**
 * App-wide state shared between screens: the goods filter's choices, the search keyword, the
 * payment in progress, the located areas, the goods categories and the chain-store prices of the
 * order being confirmed.
 */
public class Global {
    /** Filter: attributeId -> chosen attribute value ids. */
    public static LinkedMultiValueMap<Integer, Integer> selectAttributeList = new LinkedMultiValueMap<>();
    /** Filter: hierarchy id -> chosen child hierarchy ids. */
    public static LinkedMultiValueMap<Integer, Integer> selectHierarchyList = new LinkedMultiValueMap<>();
    /** Filter: the chosen price box (0 = none). */
    public static int SelectCbPriceId = 0;
    public static String searchKeyWord = "";

    public static int currentPayId = 0;
    /**
     * Built from the string "0.00", so the value has scale 2 and prints as 0.00.
     */
    public static BigDecimal currentPayAmount = new BigDecimal("0.00");

    public static List<Area> areas = new ArrayList<>();
    /**
     * Declared as ArrayList, not List, so callers can pass it wherever an ArrayList is required.
     */
    public static ArrayList<CategoryNavVo> categoryNavVos = new ArrayList<>();
    public static List<BuyChainStepPrice> buyChainStepPrices = new ArrayList<>();

    public static boolean isCart = false;
    public static boolean isUnreadMessage = false;
}
