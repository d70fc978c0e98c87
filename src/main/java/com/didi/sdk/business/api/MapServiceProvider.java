package com.didi.sdk.business.api;

/** The map service's shared model types. */
public interface MapServiceProvider {

    /** A place on the map that an order names (pickup, destination, waypoint). */
    class Poi {
    }

    /** Where a navigation goes. */
    class NavInfo {
        private final double lat;
        private final double lng;
        private final String name;

        public NavInfo(double lat, double lng, String name) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }
    }
}
