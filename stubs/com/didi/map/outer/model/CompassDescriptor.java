package com.didi.map.outer.model;

/** Stand-in for the map SDK: the compass image and its four direction markers. */
public class CompassDescriptor {
    public final BitmapDescriptor compass;
    public final BitmapDescriptor north;
    public final BitmapDescriptor south;
    public final BitmapDescriptor east;
    public final BitmapDescriptor west;

    public CompassDescriptor(BitmapDescriptor compass, BitmapDescriptor north, BitmapDescriptor south,
                             BitmapDescriptor east, BitmapDescriptor west) {
        this.compass = compass;
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
    }
}
