package com.didi.navi.outer;

/** Stand-in for the navigation SDK: a tag of a route. */
public class RouteTagKey {
}
