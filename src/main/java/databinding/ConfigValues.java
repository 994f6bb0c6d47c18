/*
 * Two public integer constants: zero and a size limit of 8192000.
 */
package databinding;

public class ConfigValues {
    public static final int ZERO = 0;
    public static final int MAX_SIZE = 8192000;
}
