package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: downloaded route data. */
public class RouteData {
    /** One segment of the route data. */
    public static class SegmentItem {
    }
}
