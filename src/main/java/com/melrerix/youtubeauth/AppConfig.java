/*
 * Fixed build constants: package ID, release build type, a flavor name, and debug switched off.
 */
package com.melrerix.youtubeauth;

/**
 * Build configuration values
 */
public final class AppConfig {

    public static final String APPLICATION_ID = "com.melrerix.youtubeauth";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "realEstateProduction";
    public static final boolean DEBUG = false;
}
