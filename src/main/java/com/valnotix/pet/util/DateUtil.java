package com.valnotix.pet.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers. All calendar work uses the device's default time zone.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Seconds as "mm:ss", or "H:mm:ss" from one hour on. 75 gives "01:15".
     */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /**
     * Minutes since midnight as "HH:mm". 465 gives "07:45".
     */
    public static String formatMinutes(long minutes) {
        long h = minutes / 60 % 24;
        long m = minutes % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", h, m);
    }

    /**
     * Midnight at the start of the day lying offsetDays days after date's day (0 is date's own day).
     */
    public static Date getDayStart(Date date, int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getDateOffset(Date date, int offsetDays) {
        return getDayStart(date, offsetDays);
    }

    public static Date offsetDate(Date date, int offsetDays) {
        return getDayStart(date, offsetDays);
    }

    /**
     * Number of days in the month; month is 1-based (1 is January).
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The last count days, index 0 being today and later entries earlier days.
     */
    public static List<Date> getLastDays(int count) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < count; i++) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return dates;
    }

    /**
     * Parses text with the given pattern; null when text is null or does not match.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date stringToDate(String text, String pattern) {
        return parseDate(text, pattern);
    }
}
