package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: the result of a traffic request. */
public class NavigationTrafficResult {
}
