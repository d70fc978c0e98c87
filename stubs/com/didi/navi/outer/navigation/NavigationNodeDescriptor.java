package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: a way point of a route. */
public class NavigationNodeDescriptor {
}
