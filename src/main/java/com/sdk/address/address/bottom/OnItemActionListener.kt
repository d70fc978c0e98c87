/*
 * Callbacks from one address row: a click with its position and sub-index, a wrong-address report,
 * and a delete request that carries an optional AddressDeleteCallback.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface OnItemActionListener {
    fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.TrackParameter?, position: Int, subIndex: Int)

    fun reportWrong(address: RpcPoi)

    fun confirmDelete(address: RpcPoi, callback: AddressDeleteCallback?)
}
