package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: a list of routes as sent by the route server. */
public class RouteListJson {
    /** One route of the list. */
    public static class Route {
    }
}
