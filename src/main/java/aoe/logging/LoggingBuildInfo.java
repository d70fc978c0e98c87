/*
 * Holds compile-time build constants for the logging library: a non-debug release build with an
 * empty flavor, version code 3 and name 1.1.3.
 */
package aoe.logging;

public final class LoggingBuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_ID = "com.didi.aoe.library.logging";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.3";
}
