package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: told of better routes found while driving. */
public interface DynamicRouteListener {
}
