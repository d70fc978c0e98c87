package com.didi.vdr.entity;

import android.location.Location;

/** Stand-in for the VDR location SDK's dead-reckoned fix: degrees, metres, degrees, m/s, ms. */
public class DidiVDRLocation {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final float bearing;
    public final float speed;
    public final long time;

    public DidiVDRLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        bearing = location.getBearing();
        speed = location.getSpeed();
        time = location.getTime();
    }
}
