package app.filestore;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.filestorage";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "realEstateProduction";
}
