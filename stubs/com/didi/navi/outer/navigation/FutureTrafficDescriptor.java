package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: predicted traffic of a route. */
public class FutureTrafficDescriptor {
}
