package com.didi.mapbizinterface.protobuf;

import com.squareup.wire.Message;

/**
 * Stand-in for the map SDK's protobuf message of extra map data on a track point (Wire 1.x).
 * No caller reads a field of it, so it declares none: what it is parsed from is kept as its
 * unknown fields and written back out by toByteArray.
 */
public final class MapTrackExtraPointData extends Message {

    private MapTrackExtraPointData(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MapTrackExtraPointData> {

        public Builder() {
        }

        public Builder(MapTrackExtraPointData message) {
            super(message);
        }

        @Override
        public MapTrackExtraPointData build() {
            return new MapTrackExtraPointData(this);
        }
    }
}
