package com.didi.sdk.foundation.map.xmaprouter.data;

import com.didi.map.outer.model.LatLng;

/** The hot map's heat information from the server. */
public class HeatInfoResult {
    /** A dynamic-price label: its text, background colour level and where it stands. */
    public static class DynamicPriceLabel {
        public String title;
        public int bgColorLevel;
        public LatLng location;
    }
}
