/*
 * Calendar helpers: each getter turns a Date into a Calendar in the default locale and time zone,
 * with seconds and milliseconds cleared, then reads one field. getHourFor chooses between
 * HOUR_OF_DAY (0–23) and the 12-hour HOUR field (0–11), so both noon and midnight give 0 in
 * 12-hour mode.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static Calendar toCalendar(Date date) {
        final Calendar c = Calendar.getInstance(Locale.getDefault());
        c.setTime(date);
        // Truncates to the minute, e.g. 10:15:42.300 becomes 10:15:00.000; the fields read by the
        // getters below do not change.
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }
    public static int getHour12(Date date) {
        return toCalendar(date).get(Calendar.HOUR);
    }

    public static int getDayOfMonth(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Date date) {
        // Zero-based as in Calendar.MONTH: January is 0 and December is 11.
        return toCalendar(date).get(Calendar.MONTH);
    }

    public static int getHourFor(Date date, boolean is24HoursView) {
        return is24HoursView ? toCalendar(date).get(Calendar.HOUR_OF_DAY) : getHour12(date);
    }

    public static int getHourOfMeridiem(Date date) {
        return toCalendar(date).get(Calendar.HOUR);
    }

    /**
     * Untruncated: keeps the current seconds and milliseconds, unlike toCalendar.
     */
    public static Date now() {
        final Calendar c = Calendar.getInstance(Locale.getDefault());
        return c.getTime();
    }

    public static int getMinute(Date date) {
        return toCalendar(date).get(Calendar.MINUTE);
    }
}
