/*
 * Small map helpers that pick a coordinate-system label or a short prefix from the map vendor,
 * build a four-int value sized from the screen height, and measure the distance between two LatLng
 * points in meters.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.twentysixzghwd_2;
import com.didi.sdk.util.SystemUtil;

public class CoordUtil {

    //地图对应的坐标系缩写，coordinate_type字段处理
    public static String coordSystemOf(MapVendor vendor) {
        // Only GOOGLE gives wgs84; every other vendor, and null, gives gcj02.
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static twentysixzghwd_2 mapPadding(Context context) {
        if (context == null) {
            return new twentysixzghwd_2(0, 0, 0, 200);
        }

        // The context is only null-checked; the last value is 22 percent of the screen height,
        // e.g. 440 on a 2000-pixel screen, and 200 when context is null.
        return new twentysixzghwd_2(0, 0, 0, (int) (SystemUtil.getScreenHeight() * 0.22));
    }

    public static double distanceBetween(LatLng src, LatLng dest) {
        float[] result = new float[1];
        Location.distanceBetween(src.latitude, src.longitude, dest.latitude, dest.longitude, result);
        return result[0];//单位：米
    }

    public static String vendorPrefix(MapVendor vendor) {
        String prefix;
        switch (vendor) {
            case DIDI:
                prefix = "dmap";
                break;
            case TENCENT:
                prefix = "tmap";
                break;
            case AMAP:
                prefix = "amap";
                break;
            case GOOGLE:
                prefix = "gmap";
                break;
            default:
                prefix = "";
                break;
        }
        return prefix;
    }



}
