/*
 * Writes single values to the app's private preferences file, choosing the typed setter from the
 * value's runtime class.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file.
 */
public class AppSharePreferenceMgr {

    private static final String FILE_NAME = "app_share_data";

    /** Stores value under key; a String, Integer, Boolean, Float or Long keeps its type, anything else is stored as text. */
    public static void put(Context context, String key, Object value) {
        // Every call opens the same named file; MODE_PRIVATE keeps it to this app.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type lands here as its text. For example, a Double 1.5 is stored as the
            // string "1.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply returns at once and writes to disk later. Reads through the same preferences
        // object already see the new value.
        editor.apply();
    }
}
