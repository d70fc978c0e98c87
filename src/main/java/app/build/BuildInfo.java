/*
 * Fixed build values: release build type, a package name and debug off.
 */
package app.build;

public final class BuildInfo {
  public static final String buildType = "release";
    public static final String packageName = "com.didi.vdrcache";
    public static final boolean debug = false;
}
