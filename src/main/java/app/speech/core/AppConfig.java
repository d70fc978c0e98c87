/*
 * Holds compile-time build constants: release flags, application identifiers, variant, locale and
 * version numbers. As static final primitives and strings, they are inlined into the code that
 * reads them, so changing a value requires recompiling those callers.
 */
package app.speech.core;

public final class AppConfig {
    public static final boolean IS_DEBUG = false;
    public static final String APPLICATION_ID = "com.example.voiceassistant";
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.example.voiceassistant";
    public static final String BUILD_TYPE = "release";
    public static final String APP_VARIANT = "assistantDriver";
    public static final int VARIANT_ID = 1;
    public static final boolean IS_TEST_BUILD = false;
    public static final String LOCALE_CODE = "cn_s_01";
    public static final String VERSION_NAME = "0.1.24.20";
    public static final int VERSION_CODE = 3;
    public static final int PROTOCOL_VERSION = 1;
}
