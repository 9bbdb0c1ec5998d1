/*
 * Groups stateless helpers used across screens: starting an Activity with String extras,
 * null-or-empty checks, reading the app version and comparing dotted versions, reading device
 * identifiers, and checking whether certain packages are installed. Nothing keeps state, so calls
 * are independent. The device readers catch failures and return a fixed fallback instead of
 * throwing.
 */
package net.selrozo.b2b2c.android.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;

/**
 * Small static helpers: opening screens, text checks, the app's version and the device's ids.
 */
public class Common {

    /**
     * Opens cls from activity; each entry of params becomes a String extra. finish closes activity
     * afterwards.
     */
    public static void gotoActivity(Activity activity, Class<?> cls, boolean finish, Map<String, String> params) {
        Intent intent = new Intent(activity, cls);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // finish runs after startActivity, so the new screen is already launching when this one
        // closes.
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as non-empty.
        return str == null || str.length() == 0;
    }

    /** The text of a TextView or EditText. */
    public static String getText(TextView textView) {
        // Throws NullPointerException when textView is null.
        return textView.getText().toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package can't be found, so callers must treat that
            // as unknown.
            return "";
        }
    }

    /**
     * Compares two dotted version names part by part: 1 when version1 is newer, -1 when older,
     * 0 when the same.
     */
    public static int compareVersion(String version1, String version2) {
        // split takes a regex, hence the escaped dot.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        // Missing parts count as 0: "1.2" against "1.2.0" reaches index 2 with v1 = 0 and v2 = 0,
        // so the result is 0.
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int v1 = i < parts1.length ? parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? parseInt(parts2[i]) : 0;
            // Parts compare as numbers, not text: "1.10" against "1.9" has 1 and 1 at index 0,
            // then 10 > 9 at index 1, so the result is 1.
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Non-numeric parts such as "3-beta" become 0 instead of throwing, so "1.x" and "1.0" compare
     * as equal; surrounding spaces are trimmed first.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The IMEI of SIM slot slotId, "0" when it can't be read. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context, int slotId) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // From Android O, getImei reads the given slot; before it getDeviceId is returned and
            // slotId is ignored.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(slotId) : tm.getDeviceId();
            // Any thrown exception, including a SecurityException from a missing permission, also
            // ends in "0".
            return isEmpty(imei) ? "0" : imei;
        } catch (Exception e) {
            return "0";
        }
    }

    /** The phone's MEID, "0" when it can't be read. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneMEID(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Before Android O, getDeviceId is returned instead of the MEID.
            String meid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getMeid() : tm.getDeviceId();
            return isEmpty(meid) ? "0" : meid;
        } catch (Exception e) {
            return "0";
        }
    }

    /** The wlan0 MAC address as aa:bb:..., "" when there is none. */
    public static String getMacFromHardware() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any letter case, is used; the others are
                // skipped.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x prints each byte as two lowercase hex digits, and a negative byte such
                    // as -1 prints as ff.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
        }
        // Reached when no wlan0 exists or the lookup throws; both give "".
        return "";
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which the
            // catch turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
