package util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats durations and positions given in milliseconds as "m:ss" ("h:mm:ss" from one hour on),
 * and timestamps as a date.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long millis) {
        long totalSeconds = Math.max(millis, 0L) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public static String formatDuration(long millis) {
        return format(millis);
    }

    public static String formatTime(long millis) {
        return format(millis);
    }

    /**
     * The date of a timestamp in milliseconds, in the default locale's medium style.
     */
    public static String formatDate(long millis) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(millis));
    }
}
