/*
 * Compile-time constants for the storage API: a debug switch that is off, the test, development
 * and release branch tags, and the API package name.
 */
package storage;

public final class StorageApiConfig {

    // 是否是调试模式
    public static final boolean debugEnabled         = false;

    // 测试分支tag
    public static final String hhTag                 = "hh";

    // 开发分支tag
    public static final String kfTag                 = "kf";

    // 线上分支tag
    public static final String releaseChannel        = "release";

    // api包名
    public static final String storageApiPackage  = "com.didi.sdk.foundation.storage.api";
}
