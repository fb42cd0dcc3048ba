/*
 * Compares the calendar days of two timestamps.
 */
package cn.norterex.frame.utils;

import java.util.Calendar;

public class DateUtils {

    /** Whether two times in epoch milliseconds, given as decimal strings, fall on the same day. */
    public static boolean isSameData(String millisA, String millisB) {
        // Calendar.getInstance uses the device's default time zone, so the same two values can
        // give different answers in different zones.
        Calendar a = Calendar.getInstance();
        // parseLong throws NumberFormatException on null or on text that is not a whole number.
        a.setTimeInMillis(Long.parseLong(millisA));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(Long.parseLong(millisB));
        // Checks the year as well, because the day of the year alone would match the same date in
        // different years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
