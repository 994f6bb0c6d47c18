package appenders;

/**
 * Continues the text of a toString(): four parts appended in order.
 */
public final class TextAppender {
    private TextAppender() {
    }

    public static void append(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
