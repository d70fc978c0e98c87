package com.didi.flp.data_structure;

/** A network (cell/wifi) fix: degrees, accuracy in metres, time in ms. */
public class NetLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;
}
