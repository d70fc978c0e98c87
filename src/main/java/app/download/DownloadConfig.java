/*
 * Holds compile-time constant build settings for the download component: an enabled flag, a
 * version, a build type and a package name.
 */
package app.download;

/**
 * 下载组件的构建配置。
 */
public final class DownloadConfig {
    public final static boolean enabled = false;
    public final static String version = "1.9.4";
    public final static String buildType = "release";
    public final static String packageName = "com.didichuxing.pkg.download";
}
