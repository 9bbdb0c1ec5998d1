/*
 * These helpers read the member state kept by MyShopApplication and open screens by class name.
 * isLogin is both a check and a redirect: false means the login screen has already been started,
 * so the caller only needs to stop. Prices go through BigDecimal with two decimals. Times use the
 * device's default zone and locale.
 */
package net.selrozo.b2b2c.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shop-wide static helpers: prices, the login check, opening goods details, times.
 */
public class ShopHelper {

    /**
     * Set by MyShopApplication.onCreate; it is null until then.
     */
    public static MyShopApplication application;

    /** Screens opened by class name, so this helper does not depend on them. */
    private static final String LOGIN_ACTIVITY = "net.selrozo.b2b2c.android.ui.mine.LoginActivity";
    /**
     * Because these screens are named by a string, moving or renaming them is not caught at
     * compile time. The mistake shows only when the screen is started, as an
     * ActivityNotFoundException.
     */
    private static final String GOOD_DETAILS_ACTIVITY = "net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity";

    /** The price with two decimals, e.g. 12.5 -> "12.50"; null gives "0.00". */
    public static String getPriceString(BigDecimal price) {
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        // HALF_UP rounds halves away from zero: 2.345 gives "2.35" and -2.345 gives "-2.35".
        // toPlainString keeps the text in plain digits.
        return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The price with the currency sign, e.g. "¥12.50". */
    public static String getPriceStringUnit(BigDecimal price) {
        return "¥" + getPriceString(price);
    }

    /** True when a member is logged in; otherwise opens the login screen and returns false. */
    public static boolean isLogin(Context context) {
        // The token stored by setMemberInfo decides the result. After setMemberInfo(null),
        // getToken gives "" and the login screen opens instead.
        if (!Common.isEmpty(MyShopApplication.getInstance().getToken())) {
            return true;
        }
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        // Starting an activity from a non-Activity context, such as the application, needs
        // NEW_TASK; without it Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * True when a member is logged in; otherwise opens the login screen for a result with
     * requestCode and returns false.
     */
    public static boolean isLogin(Activity activity, int requestCode) {
        if (!Common.isEmpty(MyShopApplication.getInstance().getToken())) {
            return true;
        }
        // The caller receives the login result in onActivityResult under requestCode.
        activity.startActivityForResult(new Intent().setClassName(activity, LOGIN_ACTIVITY), requestCode);
        return false;
    }

    public static void gotoGoodDetailsActivity(Context context, int commonId) {
        Intent intent = new Intent().setClassName(context, GOOD_DETAILS_ACTIVITY);
        // The id travels as an int extra under the key "commonId".
        intent.putExtra("commonId", commonId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the dialer with phone filled in. */
    public static void call(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void hideInputKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The EditText's window token picks the window whose keyboard is hidden. With flags 0
            // the keyboard is hidden even if it was shown explicitly.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** The message text as a spannable, ready for smiley spans. */
    public static CharSequence getFormatSmileString(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    /** Whether the time (ms) falls on today's date. */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Compares year and day-of-year in the default zone. So 23:59 yesterday and 00:01 today
        // count as different days, and the same date one year apart differs by YEAR.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /** The time (ms) as "HH:mm". */
    public static String dateFormatHm(long time) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** The time (ms) as "yyyy-MM-dd HH:mm". */
    public static String dateTimeFormat(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
