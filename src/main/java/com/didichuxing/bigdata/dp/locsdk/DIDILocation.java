package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A location fix as the location SDK hands it on: coordinates, time, accuracy, speed, bearing and
 * provider.
 */
public class DIDILocation {

    private double latitude;
    private double longitude;
    private long time;
    private long elapsedTime;
    private float accuracy;
    private float speed;
    private float bearing;
    private String provider;

    /** The fix of {@code location}; where it came from, its coordinate system and local time are not kept. */
    public static DIDILocation fromLocation(Location location, String source, int coordinateType, long localTime) {
        DIDILocation loc = new DIDILocation();
        loc.latitude = location.getLatitude();
        loc.longitude = location.getLongitude();
        loc.time = location.getTime();
        loc.elapsedTime = location.getElapsedRealtimeNanos() / 1_000_000L;
        loc.accuracy = location.getAccuracy();
        loc.speed = location.getSpeed();
        loc.bearing = location.getBearing();
        loc.provider = location.getProvider();
        return loc;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }

    /** Milliseconds since boot (SystemClock.elapsedRealtime's clock) at which the fix was taken. */
    public long getElapsedTime() {
        return elapsedTime;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public String getProvider() {
        return provider;
    }
}
