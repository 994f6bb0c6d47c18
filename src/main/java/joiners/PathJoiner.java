package joiners;

/**
 * Ends a text started in a StringBuilder: appends a value and a closing part, returns the text.
 */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
