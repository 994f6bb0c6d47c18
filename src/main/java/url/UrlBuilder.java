package url;

/**
 * Starts a text in a StringBuilder from three parts, as a base URL, an id and a separator.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static StringBuilder build(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
