/*
 * Build-time constants: debug off, a release build type and a fixed package name.
 */
package nav;

public final class NavConfig {

  public static final boolean debug          = false;

  public static final String buildType = "release";

  public static final String packageName = "com.didi.map.navbase";

}
