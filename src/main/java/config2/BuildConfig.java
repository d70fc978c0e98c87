package config2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG_ENABLED = false;
  public static final String BUILD_TYPE = "release";
  public static final String HH_CODE = "hh";
  public static final String KF_CODE = "kf";
  public static final String PROTOBUF_PACKAGE = "com.didi.sdk.foundation.protobuf";
}
