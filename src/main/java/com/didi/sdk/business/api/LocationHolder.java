package com.didi.sdk.business.api;

import android.location.Location;

/** The driver's city and position as the location service last reported them (LocationProvider). */
public class LocationHolder {

    private static final LocationHolder INSTANCE = new LocationHolder();

    public static LocationHolder getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return LocationProvider.getInstance().getCityId();
    }

    /** The last position, or null while none was reported. */
    public Location getLocation() {
        LocationProvider provider = LocationProvider.getInstance();
        if (provider.getLat() == 0 && provider.getLng() == 0) {
            return null;
        }
        Location location = new Location("driver");
        location.setLatitude(provider.getLat());
        location.setLongitude(provider.getLng());
        return location;
    }
}
