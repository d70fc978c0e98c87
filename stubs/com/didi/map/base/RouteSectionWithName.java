package com.didi.map.base;

/** Stand-in for the map SDK: a named section of a route. */
public class RouteSectionWithName {
}
