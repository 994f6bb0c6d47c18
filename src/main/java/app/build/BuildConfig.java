package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.example.util";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "realEstateProduction";
}
