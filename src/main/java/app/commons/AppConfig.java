/*
 * Holds fixed build constants: a non-debug release build, a package name repeated in a deprecated
 * legacy constant, an empty flavor and version name, and version code -1.
 */
package app.commons;

/**
 * Build configuration constants of the commons module.
 */
public final class AppConfig {

    public static final String PACKAGE_NAME = "com.example.commons";
    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.example.commons";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
