/*
 * Static coordinate helpers: exact and tolerance-based LatLng comparison, POI location equality
 * built on the exact check, spherical distance in metres, and a coordinate-system name for each
 * map vendor.
 */
package or;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class GeoUtils {

    public static double EARTH_RADIUS = 6370693.5;

    /**
     * Degrees-to-radians factor, about pi/180.
     */
    public  static double DEG_TO_RAD = (0.017453292520 );

    //两个 POI 的坐标是否完全相同
    public static boolean isSamePoiLocation(RpcPoi newSug, RpcPoi curSug) {
        // Null or invalid base info on either side gives false rather than an exception.
        if (newSug == null || !newSug.isBaseInfoValid() || curSug == null || !curSug.isBaseInfoValid()) {
            return false;
        }
        RpcPoiBaseInfo newInfo = newSug.base_info;
        RpcPoiBaseInfo curInfo = curSug.base_info;
        return isSameLatLng(
                new LatLng(newInfo.lat, newInfo.lng),
                new LatLng(curInfo.lat, curInfo.lng));
    }

    public static boolean isNearlyEqual(LatLng o1, LatLng o2) {
        if (o1 == null || o2 == null) {
            return false;
        }
        return isCloseEnough(o1.latitude, o2.latitude) && isCloseEnough(o1.longitude, o2.longitude);
    }


    public static boolean isSameLatLng(LatLng o1, LatLng o2) {
        if (o1 == null || o2 == null) {
            return false;
        }
        // Exact double comparison, so points that differ only by rounding count as different.
        return (o1.latitude == o2.latitude && o1.longitude == o2.longitude);
    }

    public static double calcDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * DEG_TO_RAD;
        double radLat2 = lat2 * DEG_TO_RAD;
        double b = lng1 * DEG_TO_RAD - lng2 * DEG_TO_RAD;
        // Spherical law of cosines. s is clamped to [-1, 1] because rounding can push it slightly
        // outside that range, where Math.acos returns NaN.
        double s = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(b);
        if (s > 1) {
            s = 1;
        } else if (s < -1) {
            s = -1;
        }
        s = Math.acos(s);
        s = s * EARTH_RADIUS;
        return s;
    }

    public static boolean isCloseEnough(double d1, double d2) {
        // Inclusive tolerance of 0.00001 on each axis; the float literal is widened to double.
        return Math.abs(d1 - d2) <= 0.00001f;
    }

    public static String getCoordType(MapVendor mapType) {
        // Only GOOGLE maps to wgs84; every other vendor, including null, gets gcj02.
        return mapType == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

}
