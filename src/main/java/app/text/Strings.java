package app.text;

/**
 * String concatenation helper (Kotlin's String.plus): a null first part reads "null".
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
