/*
 * Build-time constants: debug flag, package id, build type, version code and name, the app type,
 * the API version and two service hosts that hold the same value. VersionLogger reports
 * VERSION_NAME and APP_TYPE.
 */
package app.assistant;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.map.sdk.assistant";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.557";

    // custom keys
    public static final String API_HOST = "https://poi.map.example";

    public static final String APP_TYPE = "driver";

    public static final String MAP_HOST = "https://poi.map.example";
    public static final String API_VERSION = "1.0";
}
