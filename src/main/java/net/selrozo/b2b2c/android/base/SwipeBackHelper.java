/*
 * Wraps one activity and finishes it on request. The finish always goes through runOnUiThread,
 * which runs it at once when already on the UI thread and posts it otherwise.
 */
package net.selrozo.b2b2c.android.base;

import android.app.Activity;

/**
 * Closes its screen as a swipe back does. backward() may be called off the UI thread.
 */
public class SwipeBackHelper {

    private final Activity activity;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void backward() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
