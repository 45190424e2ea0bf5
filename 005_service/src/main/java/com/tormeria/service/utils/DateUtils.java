/*
 * Static helpers that convert between Date and the two text patterns, and that shift or compare
 * dates through Calendar.
 */
package com.tormeria.service.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    public static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static final String SIMPLE = "yyyy-MM-dd";

    public static Date stringToFullDate(String date) {
        try {
            // A new SimpleDateFormat is made on each call because that class is not thread-safe.
            // Parsing is lenient by default, so an out-of-range month rolls over instead of
            // failing.
            return new SimpleDateFormat(FULL).parse(date);
        } catch (ParseException e) {
            // The unparsable input becomes the exception message, and the ParseException is kept
            // as the cause.
            throw new IllegalArgumentException(date, e);
        }
    }

    public static String dateToSimpleString(Date date) {
        // Output uses the FULL pattern, giving both date and time.
        return new SimpleDateFormat(FULL).format(date);
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDateSimpleToString() {
        return new SimpleDateFormat(SIMPLE).format(new Date());
    }

    /**
     * 今天 yyyyMMdd
     */
    public static String getCurrentDateSimple() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    public static Date getDateBefore(Date date, int days) {
        // days is negated, so days = 3 gives three days earlier and a negative value moves
        // forward.
        return add(date, Calendar.DATE, -days);
    }

    public static Date dateAddHours(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * time 是否在 [begin, end] 之间
     */
    public static boolean belongCalendar(Date time, Date begin, Date end) {
        // Both bounds are inclusive: a time equal to begin or to end gives true.
        return !time.before(begin) && !time.after(end);
    }

    private static Date add(Date date, int field, int amount) {
        // Calendar.getInstance uses the default time zone, and add carries overflow into larger
        // fields, so adding 25 hours moves one day and one hour.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
