package app.config3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String SECURITY_PACKAGE = "com.didichuxing.security.model.diface";
}
