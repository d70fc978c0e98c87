package com.sdk.poibase.model;

/** Stand-in for the POI SDK: a place as the POI service returns it (written by navigation-map for the callers in the tree). */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** True when the place has its base information with a position. */
    public boolean isBaseInfoValid() {
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }
}
