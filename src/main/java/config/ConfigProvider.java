package config;

/** The app's key for the log upload service, which LogReporter hands to its sender. */
public final class ConfigProvider {
    public static final String UPLOAD_KEY = "driver_log_report";

    public static String getKey() {
        return UPLOAD_KEY;
    }
}
