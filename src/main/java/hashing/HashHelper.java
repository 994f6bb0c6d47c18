package hashing;

/**
 * One step of a data class hashCode(): adds the value's hash (0 for null) to the running value
 * and multiplies by the factor.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(Object value, int accumulated, int factor) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * factor;
    }
}
