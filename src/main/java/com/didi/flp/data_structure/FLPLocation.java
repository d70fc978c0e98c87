package com.didi.flp.data_structure;

import android.location.Location;

/** A fused fix with the source it came from. */
public class FLPLocation {
    public final Location location;
    public final String source;

    public FLPLocation(Location location, String source) {
        this.location = location;
        this.source = source;
    }
}
