package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

/** Stand-in for the POI SDK: one end (start or end) of a POI selection. */
public class PoiSelectPointPair {
    public RpcPoi rpcPoi;

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
