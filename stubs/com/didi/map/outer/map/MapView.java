package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the map SDK's map view: draws nothing. */
public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }

}
