package app.common2;

public final class BuildConfig {

    /** Indicates whether this is a debug build. */
    public static final boolean DEBUG = false;

    /** Name of the app flavor used for this build. */
    public static final String FLAVOR = "production";

    /** Build type of this build. */
    public static final String BUILD_TYPE = "release";

    /** App version name. */
    public static final String VERSION_NAME = "1.0.0";

    /** Base package name for the shared common library module. */
    public static final String LIBRARY_PACKAGE = "com.melrerix.common.ui";
}
