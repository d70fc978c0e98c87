package com.didi.sdk.business.api;

/** Where business code reads the driver's position. */
public final class LocationApi {

    private LocationApi() {
    }

    public static LocationProvider getProvider() {
        return LocationProvider.getInstance();
    }
}
