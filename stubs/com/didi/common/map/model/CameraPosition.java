package com.didi.common.map.model;

/** Stand-in for the common map SDK: where the camera looks (target) and its zoom level. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
