package com.didi.map.alpha.adapt;

import android.os.Build;

import com.didi.hawaii.utils.Md5Util;

/** Stand-in for the map SDK: its device fingerprint, the MD5 of the build fingerprint. */
public final class MapUtil {
    private MapUtil() {
    }

    public static String getDDFP() {
        return Md5Util.getMD5(String.valueOf(Build.FINGERPRINT));
    }
}
