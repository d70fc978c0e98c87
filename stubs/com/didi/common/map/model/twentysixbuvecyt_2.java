package com.didi.common.map.model;

/** Stand-in for the common map SDK's marker: a position and the image it is drawn with. */
public class twentysixbuvecyt_2 {
    public LatLng position;
    public BitmapDescriptor icon;

    public twentysixbuvecyt_2(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }
}
