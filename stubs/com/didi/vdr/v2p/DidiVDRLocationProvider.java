package com.didi.vdr.v2p;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;

import java.util.Map;

import app.vdr.VdrListener;
import app.vdr.VdrLocationProvider;

/**
 * Stand-in for the VDR location SDK's provider, a native dead-reckoning engine: while started it
 * takes each fix it is fed as its own location and hands it to the listener on the given handler;
 * modes, levels, links and map points change nothing.
 */
public class DidiVDRLocationProvider extends VdrLocationProvider {

    private final Handler handler;
    private volatile boolean running;
    private volatile VdrListener listener;
    private volatile DidiVDRLocation location;

    public DidiVDRLocationProvider(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setListener(VdrListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void onLocation(Location fix) {
        if (!running || fix == null) {
            return;
        }
        final DidiVDRLocation vdr = new DidiVDRLocation(fix);
        location = vdr;
        final VdrListener l = listener;
        if (l != null) {
            if (handler != null) {
                handler.post(() -> l.onVdrLocation(vdr));
            } else {
                l.onVdrLocation(vdr);
            }
        }
    }

    @Override
    public void onGeoPoints(GeoPoint[] geoPoints) {
    }

    @Override
    public void onStatus(boolean status, Map<String, String> extras) {
    }

    @Override
    public DidiVDRLocation getLocation() {
        return location;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void reset() {
        location = null;
    }

    @Override
    public void setLevel(int level) {
    }

    @Override
    public void onLinkInfo(VDRLinkInfo vdrLinkInfo) {
    }
}
