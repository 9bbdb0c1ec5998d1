/*
 * One static CountDownTimer is shared by every caller: initCountDown cancels whatever is running
 * before it starts a new one, so only the latest set of views ticks, and exit is the only other
 * way to stop it. Each value is split with integer division and remainder, and every part is
 * padded to at least two digits.
 */
package net.selrozo.b2b2c.android.common;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Shows a remaining time in separate two-digit day/hour/minute/second views. initCountDown also
 * keeps it ticking each second, on one shared timer that exit() stops.
 */
public class CountDownHelper {

    /**
     * Its callbacks hold the given TextViews until exit runs or the next initCountDown replaces
     * the timer.
     */
    private static CountDownTimer timer;

    /** Starts the shared timer at seconds, shown as hours (not capped at 24), minutes, seconds. */
    public static void initCountDown(final TextView tvHour, final TextView tvMinute, final TextView tvSecond, long seconds) {
        exit();
        // The start value is shown before start(), so the views are already correct before the
        // first tick arrives.
        showHms(tvHour, tvMinute, tvSecond, seconds);
        // Computed as a long. A value of 0 seconds gives a timer that finishes at once and shows
        // 00:00:00.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps the display on the second the count is in. For example, 89 990
                // ms left gives (89990 + 999) / 1000 = 90, where plain division would drop a
                // second early and show 89.
                showHms(tvHour, tvMinute, tvSecond, (millisUntilFinished + 999L) / 1000L);
            }

            @Override
            public void onFinish() {
                // Zeros are written explicitly because the last tick usually reports a little
                // above 0 ms, which rounds up to 1.
                showHms(tvHour, tvMinute, tvSecond, 0);
            }
        };
        timer.start();
    }

    /** Shows seconds as days, hours, minutes and seconds (no timer). */
    public static void initCountDown2(TextView tvDay, TextView tvHour, TextView tvMinute, TextView tvSecond, long seconds) {
        tvDay.setText(twoDigits(seconds / 86400));
        // For example, 90061 seconds gives day "01", and the remaining 3661 seconds show as
        // 01:01:01.
        showHms(tvHour, tvMinute, tvSecond, seconds % 86400);
    }

    /** Stops the shared timer. */
    public static void exit() {
        if (timer != null) {
            timer.cancel();
            // Cleared so that a second exit does nothing.
            timer = null;
        }
    }

    private static void showHms(TextView tvHour, TextView tvMinute, TextView tvSecond, long seconds) {
        // Hours are not wrapped at 24: 90000 seconds shows "25".
        tvHour.setText(twoDigits(seconds / 3600));
        tvMinute.setText(twoDigits(seconds % 3600 / 60));
        tvSecond.setText(twoDigits(seconds % 60));
    }

    private static String twoDigits(long value) {
        // Pads only values below 10: 7 becomes "07", while 123 stays "123".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
