/*
 * Holds compile-time constants describing the build; as static final literals they are inlined
 * into code that reads them.
 */
package app.driverprovider;

public final class DriverProviderBuildInfo {
    public static final String packageName = "com.example.nav.driving.sdk.driverprovider";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    public static final boolean debug = false;
}
