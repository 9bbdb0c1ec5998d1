/*
 * Writes error messages to the Android log under one fixed tag.
 */
package net.selrozo.b2b2c.android.xrefresh.utils;

import android.util.Log;

/**
 * Error log of the refresh package, under one tag.
 */
public class LogUtils {
    private static final String TAG = "XRefreshView";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
