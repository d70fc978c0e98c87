package com.didi.map.core.point;

/** Stand-in for the map SDK: a point in map coordinates. */
public class DoublePoint {
    public double x;
    public double y;
}
