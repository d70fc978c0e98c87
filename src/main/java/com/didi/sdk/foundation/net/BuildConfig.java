package com.didi.sdk.foundation.net;

public final class BuildConfig {
  public static final boolean debugEnabled = false;
  public static final String buildType = "release";
  public static final String libraryPackage = "com.didi.sdk.foundation.net";
  public static final String primaryCode = "hh";
  public static final String secondaryCode = "kf";

}
