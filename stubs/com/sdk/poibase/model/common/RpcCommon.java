package com.sdk.poibase.model.common;

/**
 * Stand-in for the POI SDK's reply to a favourite-places query (FavoriteRpcService.queryFavorites);
 * its fields are the address area's to add.
 */
public class RpcCommon {
}
