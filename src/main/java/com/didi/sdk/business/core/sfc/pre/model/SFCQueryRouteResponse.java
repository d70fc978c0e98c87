package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The server's answer to a trip's route query: the route dialog to show. */
public class SFCQueryRouteResponse extends BaseNetResponse {
    public SFCRouteDialogModel data;

    public SFCRouteDialogModel getRouteDialogModel() {
        return data;
    }
}
