/*
 * Compile-time constants naming the application identifier, build type and flavor, with debugging
 * switched off.
 */
package app.config;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.example.dataremote";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "realEstateProduction";
    public static final boolean DEBUG = false;
}
