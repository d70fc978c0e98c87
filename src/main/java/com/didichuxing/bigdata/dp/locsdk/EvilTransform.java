package com.didichuxing.bigdata.dp.locsdk;

import com.didi.common.map.model.LatLng;

import renrolia.GeoDistance;

/** Geometry of the location SDK. */
public final class EvilTransform {

    private EvilTransform() {
    }

    /** Great-circle (haversine) distance in metres between two points given in degrees. */
    public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        return GeoDistance.INSTANCE.distanceBetween(new LatLng(lat1, lon1), new LatLng(lat2, lon2));
    }
}
