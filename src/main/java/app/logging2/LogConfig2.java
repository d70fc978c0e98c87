/*
 * Holds compile-time constant logger build settings: debug and verbose flags, both off, plus a
 * build type and a package name.
 */
package app.logging2;

/**
 * logger 构建配置
 */
public final class LogConfig2 {

    public final static boolean debug = false;
    public final static String buildType = "release";
    public final static boolean verbose = false;
    public final static String packageName = "com.didi.hawaii.log";
}
