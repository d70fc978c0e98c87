/*
 * Compile-time build flags and identifiers; as static final constants they are copied into every
 * class that reads them.
 */
package app.report;

public final class ReportBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLE_MOCK = false;
    public static final boolean ENABLE_TRACKING = false;
    public static final boolean IS_DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.keyreport";
}
