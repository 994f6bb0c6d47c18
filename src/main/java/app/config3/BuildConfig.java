package app.config3;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.melrerix.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "realEstateProduction";
}
