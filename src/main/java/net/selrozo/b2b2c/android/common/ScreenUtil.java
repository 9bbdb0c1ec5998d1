/*
 * Reads the display metrics to get the screen size, and forwards dp conversion to DensityUtil.
 */
package net.selrozo.b2b2c.android.common;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** The screen's width (x) and height (y) in px. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // These metrics follow the current orientation, so width and height swap when the device
        // rotates.
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int dip2px(Context context, int dpValue) {
        // Gives the same rounded result as DensityUtil.dip2px.
        return DensityUtil.dip2px(context, dpValue);
    }
}
