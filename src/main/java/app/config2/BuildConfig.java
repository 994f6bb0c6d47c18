package app.config2;

public final class BuildConfig {
    public static final boolean isDebug = false;

    public static final String applicationId = "com.example.datalocal";

    public static final String buildType = "release";

    public static final String flavor = "realEstateProduction";

    public static final String databaseName = "realestate_new.db";

    public static final int databaseVersion = 2;
}
