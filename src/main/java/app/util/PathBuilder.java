package app.util;

/**
 * Joins three parts into one string, as for a directory, a separator and a file name.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }
}
