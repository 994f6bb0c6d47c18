package app.time;

/**
 * Wall-clock time source.
 */
public final class Clock {
    private Clock() {
    }

    /**
     * The current time in milliseconds since the epoch.
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
