package com.didi.common.map;

/** Stand-in for the common map SDK: the map vendors a Map can be drawn by. */
public enum MapVendor {
    DIDI, GOOGLE, TENCENT, AMAP, DMAP_ONLY
}
