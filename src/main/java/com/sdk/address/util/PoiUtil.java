/*
 * Converts a place into a saved-address entry, copying only its display name and address.
 */
package com.sdk.address.util;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;

public class PoiUtil {
    /** The saved-address form of a place; null without one. */
    public static RpcCommonPoi toCommonPoi(RpcPoi poi) {
        // A place without base info also gives null.
        if (poi == null || poi.base_info == null) {
            return null;
        }
        RpcCommonPoi commonPoi = new RpcCommonPoi();
        commonPoi.displayName = poi.base_info.displayname;
        commonPoi.address = poi.base_info.address;
        return commonPoi;
    }
}
