/*
 * Formats millisecond times and Date values with SimpleDateFormat patterns, re-formats date text
 * between patterns, and turns a past time into a relative Chinese phrase. Every method that takes
 * text goes through parse, which returns null instead of throwing, so callers fall back to the
 * input text or to the current time. Patterns are read with the device's default locale, and times
 * use its time zone.
 */
package com.lornevik.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A millisecond time as "yyyy-MM-dd HH:mm:ss" in the device time zone.
     */
    public static String trans(long time) {
        return getDateStr(new Date(time), FULL_PATTERN);
    }

    public static String getDateStr(Date date, String pattern) {
        // A new formatter is made on every call because SimpleDateFormat holds mutable state and
        // is not thread-safe, so sharing one instance could mix up results across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Re-formats a date text from one pattern to another, e.g. "2021-05-01 08:00:00" with
     * "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" gives "2021-05-01". Empty input gives ""; text that
     * does not match the source pattern is returned unchanged.
     */
    public static String getDateStr(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date parsed = parse(date, fromPattern);
        return parsed == null ? date : getDateStr(parsed, toPattern);
    }

    /**
     * How long before currentTime the time was: "刚刚" under a minute, then "N分钟前", "N小时前",
     * "N天前" under 30 days, and the plain date "yyyy-MM-dd" beyond. An empty or unreadable
     * currentTime means now; an unreadable time is returned unchanged.
     */
    public static String dateFormat(String currentTime, String currentPattern, String time, String timePattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date then = parse(time, timePattern);
        if (then == null) {
            return time;
        }
        Date now = TextUtils.isEmpty(currentTime) ? null : parse(currentTime, currentPattern);
        if (now == null) {
            now = new Date();
        }
        // Integer division truncates: 90 minutes gives 1小时前 and 2,879 minutes gives 1天前. A time in
        // the future gives a negative count, so it shows as 刚刚.
        long minutes = (now.getTime() - then.getTime()) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return (minutes / 60) + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return (minutes / (60 * 24)) + "天前";
        }
        // The day branch stops at 30 days, which is 43,200 minutes; anything older shows its date.
        return getDateStr(then, "yyyy-MM-dd");
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time without its seconds, "yyyy-MM-dd HH:mm". Null gives "", other
     * text is returned unchanged.
     */
    public static String handlerData(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date parsed = parse(time, FULL_PATTERN);
        return parsed == null ? time : getDateStr(parsed, "yyyy-MM-dd HH:mm");
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            // Failure comes back as null, and every caller turns that null into a fallback.
            return null;
        }
    }
}
