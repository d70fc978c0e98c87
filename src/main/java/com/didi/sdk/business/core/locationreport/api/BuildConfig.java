package com.didi.sdk.business.core.locationreport.api;

/**
 * <p>定位上报Api工程的BuildConfig</p>
 */
public final class BuildConfig
{
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.sdk.business.core.locationreport.api";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_CODE = "kf";
    public static final String VERSION_NAME = "hh";
}
