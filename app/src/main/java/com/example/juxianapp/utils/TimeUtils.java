package com.example.juxianapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times: dates and deadlines come as Unix seconds, create_time as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Unix seconds to "yyyy-MM-dd". */
    public static String timeToDay(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Unix seconds to "yyyy-MM-dd HH:mm:ss". */
    public static String timeToDate(long seconds) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Minutes from one "yyyy-MM-dd HH:mm:ss" time to another, 0 if either can't be read. */
    public static long getGapMinutes(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
        try {
            return (format.parse(to).getTime() - format.parse(from).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
