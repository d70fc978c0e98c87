package com.didichuxing.tracklib;

/** Stand-in for the security tracker SDK: the host's session data that the tracker reads. */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();

    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
