/*
 * Fixed build values for the quality module: release type, package name, version 1.0, code 1 and
 * debug off.
 */
package app.quality;

public final class QualityConfig {
  public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String packageName = "com.didichuxing.mas.sdk.quality.collect";
    public static final String versionName = "1.0";
    public static final int versionCode = 1;
}
