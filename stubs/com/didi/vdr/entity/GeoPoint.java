package com.didi.vdr.entity;

/** Stand-in for the VDR location SDK's map point: degrees. */
public class GeoPoint {
    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
