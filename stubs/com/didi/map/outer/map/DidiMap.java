package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the map SDK's map, a renderer: keeps the markers added to it and draws nothing. */
public class DidiMap {

    /** Supplies the info window shown over a marker. */
    public interface twentysixkbqoxtkbf_2 {
    }

    /** Told of the map's events. */
    public interface twentysixpcayjobdp_2 {
    }

    private final List<Marker> markers = new ArrayList<>();

    public Marker addMarker(LatLng position, String title) {
        Marker marker = new Marker(this, position, title);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }
}
