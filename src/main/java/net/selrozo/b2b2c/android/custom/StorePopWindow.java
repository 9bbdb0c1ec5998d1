/*
 * A PopupWindow built from the given activity, with no content, size or behaviour set here.
 */
package net.selrozo.b2b2c.android.custom;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * The store screen's popup, made with the screen; nothing shows it.
 */
public class StorePopWindow extends PopupWindow {
    public StorePopWindow(Activity activity) {
        super(activity);
    }
}
