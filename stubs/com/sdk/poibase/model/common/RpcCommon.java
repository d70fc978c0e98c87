package com.sdk.poibase.model.common;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

/**
 * Stand-in for the POI SDK's reply to a favourite-places query (FavoriteRpcService.queryFavorites):
 * the user's saved home and company, each absent when not set.
 */
public class RpcCommon extends HttpResultBase {
    public RpcPoi home;
    public RpcPoi company;
}
