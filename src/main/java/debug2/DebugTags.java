/*
 * Holds the two string tags used for debug and error logging.
 */
package debug2;

public class DebugTags {

    public static final String DEBUG_TAG = "dvs_debug";

    public static final String ERROR_TAG = "dvs_error";
}
