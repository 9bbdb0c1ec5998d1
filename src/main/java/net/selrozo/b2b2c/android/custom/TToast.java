/*
 * Keeps the last toast in a static field and cancels it before showing the next, so quick calls
 * don't queue up.
 */
package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast; a new one replaces the one still showing.
 */
public class TToast {

    private static Toast toast;

    public static void showShort(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // Using the application context keeps the static field from holding an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
