/*
 * Formats the current system time with the caller's SimpleDateFormat pattern, e.g. "yyyy-MM-dd",
 * in the default time zone.
 */
package com.lanranex.lansu.utils;

import java.text.SimpleDateFormat;

public class TimeUtils {
    public static String formatCurrentTime(String format) {
        long time = System.currentTimeMillis();
        final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        return mSimpleDateFormat.format(time);
    }
}
