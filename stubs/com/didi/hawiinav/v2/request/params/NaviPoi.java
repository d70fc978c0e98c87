package com.didi.hawiinav.v2.request.params;

/** Stand-in for the navigation engine SDK: the destination POI of a navigation. */
public class NaviPoi {
}
