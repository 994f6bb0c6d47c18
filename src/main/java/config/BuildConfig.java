package config;

public final class BuildConfig {
	public static final String APPLICATION_ID = "com.example.database";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "realEstateProduction";
	public static final int VERSION_CODE = 2;
	public static final String DATABASE_NAME = "realestate_new.db";
	public static final boolean DEBUG = false;
}
