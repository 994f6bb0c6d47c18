package format;

/**
 * Builds one-line texts (toString() of data classes, log messages) from alternating literal and
 * value parts.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String format(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
}
