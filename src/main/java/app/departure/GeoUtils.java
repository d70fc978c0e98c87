/*
 * Coordinate helpers working in degrees: a tolerant match, an exact match, and a spherical
 * law-of-cosines distance in metres.
 */
package app.departure;

import com.didi.common.map.model.LatLng;

public class GeoUtils {
    //地球半径
    public static double EARTH_RADIUS = 6370693.5;
    //角度转弧度
    public static double DEG_TO_RAD = 0.01745329252;

    /**
     * Inclusive tolerance of 1e-5f, a float literal widened to double. For example, 39.904200 and
     * 39.904205 match, while 39.9042 and 39.9043 do not.
     */
    public static boolean isWithinEpsilon(double f1, double f2) {
        return Math.abs(f1 - f2) <= (1e-5f);
    }

    public static boolean isNearlySameLocation(LatLng old, LatLng n) {
        if (old != null && n != null) {
            return isWithinEpsilon(old.latitude, n.latitude) && isWithinEpsilon(old.longitude, n.longitude);
        }

        return false;
    }

    /**
     * Uses exact double equality, so any rounding difference makes two points unequal. Null on
     * either side gives false.
     */
    public static boolean isSameCoordinate(LatLng old, LatLng n) {
        if (old != null && n != null) {
            return old.latitude == n.latitude && old.longitude == n.longitude;
        }

        return false;
    }

    //静态函数

    /**
     * 根据经纬度计算俩点间距离
     * @param lng1
     * @param lat1
     * @param lng2
     * @param lat2
     * @return 单位 ：米
     */
    public static double calculateDistance(double lng1, double lat1, double lng2,
                                           double lat2) {
        //经纬度转换成弧度
        double radLat1 = lat1 * DEG_TO_RAD;
        double radLat2 = lat2 * DEG_TO_RAD;
        //球面余弦公式，结果限制在[-1, 1]之间
        double cosAngle = Math.sin(radLat1) * Math.sin(radLat2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(lng1 * DEG_TO_RAD - lng2 * DEG_TO_RAD);
        // Rounding can push the value slightly past ±1, where Math.acos returns NaN. For two
        // identical points the clamp yields acos(1) = 0 metres.
        if (cosAngle > 1.0) {
            cosAngle = 1.0;
        } else if (cosAngle < -1.0) {
            cosAngle = -1.0;
        }
        return EARTH_RADIUS * Math.acos(cosAngle);
    }
}
