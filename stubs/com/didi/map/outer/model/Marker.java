package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

/** Stand-in for the map SDK's marker: keeps its position, anchor and z-index as callers set them. */
public class Marker {
    private final DidiMap map;
    private final String title;
    private LatLng position;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float zIndex;

    public Marker(DidiMap map, LatLng position, String title) {
        this.map = map;
        this.position = position;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.removeMarker(this);
    }
}
