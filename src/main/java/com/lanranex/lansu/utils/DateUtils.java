/*
 * Static date helpers built on SimpleDateFormat with Locale.CHINA, Calendar and the default time
 * zone: formatting and parsing with a pattern, counting calendar days between two instants, and
 * computing age in whole years.
 */
package com.lanranex.lansu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private DateUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getCurrentTime(String pattern) {
        return longToString(System.currentTimeMillis(), pattern);
    }

    public static String longToString(long millis, String pattern) {
        // A new SimpleDateFormat per call, so no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 两个时刻之间相隔的日历天数 (默认时区), 同一天为 0.
     */
    public static int daysBetween(long from, long to) {
        TimeZone zone = TimeZone.getDefault();
        long day = android.text.format.DateUtils.DAY_IN_MILLIS;
        // Adding each instant's zone offset turns it into local wall-clock millis before the
        // integer division, so days break at local midnight; e.g. at UTC+8, 23:00 on one day and
        // 01:00 the next count as 1 day apart though only 2 hours lie between them.
        return (int) ((to + zone.getOffset(to)) / day - (from + zone.getOffset(from)) / day);
    }

    /**
     * 按格式解析时间, 解析不了时返回 0.
     */
    public static long stringToLong(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 周岁: 今年的生日还没到就减一岁.
     */
    public static int getAge(Date birthDay) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: born 15 May 2000, checked on 14 May 2024: 2024 - 2000 = 24, same month and 14 <
        // 15, so the result is 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birth date later than now would give a negative count; it is clamped to 0.
        return Math.max(age, 0);
    }
}
