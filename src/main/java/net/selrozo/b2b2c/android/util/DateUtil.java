/*
 * Parses the server's date strings into Date objects and formats dates for display. The month-day
 * and hour-minute helpers parse a full "yyyy-MM-dd HH:mm:ss" string and re-format it, so they
 * throw ParseException on the same input that parseDatetime rejects.
 */
package net.selrozo.b2b2c.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") and as the screens show them.
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * A new SimpleDateFormat is made on each call, so no formatter state is shared between
     * threads. Locale.US keeps the digits and field names the same on any device locale.
     */
    public static Date parseDatetime(String datetime) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(datetime);
    }

    public static Date parseDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The day of the week of date, e.g. "Monday". */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
        // WEEK_DAYS directly. For example, 2 maps to "Monday". The day is taken in the device's
        // default time zone.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "yyyy-MM-dd HH:mm:ss" as "MM-dd". */
    public static String timeForMonthDay(String datetime) throws ParseException {
        return date2Str(parseDatetime(datetime), "MM-dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" as "HH:mm". */
    public static String timeForHourMin(String datetime) throws ParseException {
        return date2Str(parseDatetime(datetime), "HH:mm");
    }
}
