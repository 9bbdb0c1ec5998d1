/*
 * Two static helpers, each building and showing a fresh centred toast per call. Unlike TToast, an
 * earlier toast is not cancelled, so calls can queue.
 */
package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A short toast in the middle of the screen, with an optional picture above the text.
 */
public class ToastGravity {

    public static void showShort(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showImgShort(Context context, int drawableRes, String msg) {
        // A Toast made with the constructor has no view, so the TextView set below is its whole
        // content.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView text = new TextView(context);
        text.setText(msg);
        text.setGravity(Gravity.CENTER);
        // The drawable sits above the text; a drawableRes of 0 shows the text alone.
        text.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        toast.setView(text);
        toast.show();
    }
}
