/*
 * Shared constants: two int mode values and three millisecond durations, equal to 3, 10 and 180
 * seconds.
 */
package app.agent;

public final class DurationConstants {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;

    public static final long SHORT_DURATION_MS = 3000L;
    public static final long MEDIUM_DURATION_MS = 10000L;
    public static final long LONG_DURATION_MS = 180000L;
}
