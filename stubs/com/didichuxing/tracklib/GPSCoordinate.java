package com.didichuxing.tracklib;

/** Stand-in for the security tracker SDK: the coordinate system of the driver's positions. */
public enum GPSCoordinate {
    WGS84, GCJ02;

    public String getName() {
        return name();
    }
}
