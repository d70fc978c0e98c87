package app.risk.ocr;

/**
 * SDK的信息。
 *
 */
public final class SdkInfo {
    /**
     * SDK的渠道。
     */
    public static final String FLAVOR = "acme";

    /**
     * SDK的版本号。
     */
    public static final String VERSION = "1.9.3";

    /**
     * SDK的构建类型。
     */
    public static final String BUILD_TYPE = "release";
    /**
     * SDK的包名。
     */
    public static final String PACKAGE_NAME = "com.didichuxing.security.ocr";

    /**
     * 是否调试模式。
     */
    public static final boolean DEBUG = false;
}
