package com.didi.map.core.element;

/** Stand-in for the map SDK: the street view of a destination. */
public class StreetViewOfDest {
}
