package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/** Told that a row's place is to be removed from the list. */
interface AddressDeleteCallback {
    fun onDelete(poi: RpcPoi?)
}
