/*
 * Compile-time build constants; as static final primitives and strings, they are inlined into the
 * code that reads them, so callers must be recompiled after any change.
 */
package app.config;

public final class BuildInfo {

    public static final boolean debug = false;
    public static final String packageName = "com.didi.safety.god.frame";

    @Deprecated
    public static final String legacyPackage = "com.didi.safety.god.frame";

    public static final int versionCode = 1;
    public static final String versionName = "2.0.8.37";

    public static final String displayVersionName = "2.0.8.37";

    public static final String buildType = "release";

    public static final String flavorSuffix = "";
}
