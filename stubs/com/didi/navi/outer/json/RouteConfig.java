package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: settings of one route. */
public class RouteConfig {
}
