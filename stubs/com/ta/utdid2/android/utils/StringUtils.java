// Stand-in for com.ta.utdid2.android.utils.StringUtils (a device-id SDK's helper, not served by any
// registry): the one member the app calls.
package com.ta.utdid2.android.utils;

public class StringUtils {

    /** True when str is null or has no characters. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
