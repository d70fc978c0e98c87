package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: an intersection on a route. */
public class RouteIntersectionInfo {
}
