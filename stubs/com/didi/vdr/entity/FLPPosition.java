package com.didi.vdr.entity;

/** Stand-in for the VDR location SDK's fused position input: degrees, metres, ms. */
public class FLPPosition {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;
}
