package com.normelor.frame.tool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Timestamps are in seconds.
 */
public class DateUtil {

    public static String getToday(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Today moved by the given number of days (negative = earlier).
     */
    public static String getDateNDaysDelay(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Parses the date (unpadded "2019-3-5" is accepted for "yyyy-MM-dd"); 0 when it cannot be parsed.
     */
    public static long date2TimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Now truncated to the pattern, e.g. today's midnight for "yyyy-MM-dd".
     */
    public static long getNowDateLong(String pattern) {
        return date2TimeStamp(getToday(pattern), pattern);
    }

    /**
     * True when end is strictly after start.
     */
    public static boolean checkDateIncreasing(long start, String end, String pattern) {
        return date2TimeStamp(end, pattern) > start;
    }

    public static boolean checkDateIncreasing(String start, String end, String pattern) {
        return checkDateIncreasing(date2TimeStamp(start, pattern), end, pattern);
    }
}
