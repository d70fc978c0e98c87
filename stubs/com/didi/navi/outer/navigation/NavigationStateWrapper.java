package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: the state of a navigation request. */
public class NavigationStateWrapper {
}
