package app.buildinfo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String APPLICATION_ID = "com.kennyc.bottomsheet";
  public static final String VERSION_NAME = "2.3.1";
  public static final int VERSION_CODE = 22;

}
