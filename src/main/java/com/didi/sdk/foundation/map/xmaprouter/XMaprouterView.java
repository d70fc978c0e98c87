package com.didi.sdk.foundation.map.xmaprouter;

import android.content.Context;
import android.widget.FrameLayout;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

/** The hot-map view: shows the map that the heat-map layer puts its price markers on. */
public class XMaprouterView extends FrameLayout {
    private final DidiMap map;

    public XMaprouterView(Context context, DidiMap map) {
        super(context);
        this.map = map;
    }

    /** Adds a price label at the location; null when there is no map or no location. */
    public Marker addDynamicPriceMarker(int bgColorLevel, String title, LatLng location) {
        if (map == null || location == null) {
            return null;
        }
        return map.addMarker(location, title);
    }
}
