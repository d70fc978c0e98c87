/*
 * Compile-time constants for the IM API: a debug switch that is off, the tags for the test,
 * development and release branches, and the API package name.
 */
package config;

public final class ImApiConfig {

    // 是否是调试模式
    public static final boolean debugEnabled         = false;

    // 测试分支tag
    public static final String hhTag                 = "hh";

    // 开发分支tag
    public static final String kfTag                 = "kf";

    // 线上分支tag
    public static final String releaseChannel        = "release";

    // im api包名
    public static final String imApiPackage       = "com.didi.sdk.foundation.im.api";
}
