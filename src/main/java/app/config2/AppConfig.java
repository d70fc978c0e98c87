/*
 * Compile-time build settings: a build type, a package name string, two channel identifiers and a
 * debug switch, all fixed constants.
 */
package app.config2;

public final class AppConfig {
  /**
   * 构建类型
   */
  public static final String BUILD_TYPE = "release";

  public static final String PACKAGE_NAME = "com.didi.sdk.business.core.dispatch";

  public static final String CHANNEL_HH = "hh";

  public static final String CHANNEL_KF = "kf";

  /**
   * 是否为Debug环境
   */
  public static final boolean DEBUG = false;
}
