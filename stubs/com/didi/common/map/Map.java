package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the common map SDK's map, a renderer: it keeps the camera and the vendor-change
 * listeners as callers set them and draws nothing. Camera updates apply at once, so there is never
 * an animation left to stop.
 */
public class Map {

    /** Told when the map switches to another vendor. */
    public interface quadavia_2 {
        void twentysixzxgeo(MapVendor mapVendor);
    }

    /** Told when a camera animation ends. */
    public interface CancelableCallback {
        void onFinish();
    }

    private final List<quadavia_2> vendorListeners = new CopyOnWriteArrayList<>();
    private MapVendor vendor;
    private CameraPosition camera = new CameraPosition(null, 0f);

    public Map(MapVendor vendor) {
        this.vendor = vendor;
    }

    public MapVendor getMapVendor() {
        return vendor;
    }

    /** Switches the vendor that draws this map and tells the listeners. */
    public void setMapVendor(MapVendor newVendor) {
        if (newVendor == vendor) {
            return;
        }
        vendor = newVendor;
        for (quadavia_2 listener : vendorListeners) {
            listener.twentysixzxgeo(newVendor);
        }
    }

    public void twentysixzghwd(quadavia_2 listener) {
        vendorListeners.add(listener);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void stopAnimation() {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
