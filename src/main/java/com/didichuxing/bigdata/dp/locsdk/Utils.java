package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public final class Utils {

    private Utils() {
    }

    /** A fix with real coordinates: not null, not NaN, inside the ranges and not exactly (0, 0). */
    public static boolean isValidLocation(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        return !Double.isNaN(lat) && !Double.isNaN(lng) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180
                && !(lat == 0 && lng == 0);
    }
}
