package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

/** The home page's departure marker, shown through its marker view. */
public class HpDepartureMarker {
    private final DepartureMarkerView markerView;

    public HpDepartureMarker(DepartureMarkerView markerView) {
        this.markerView = markerView;
    }

    public void show(DepartureMarkerView.OnFinishListener listener) {
        markerView.show(listener);
    }
}
