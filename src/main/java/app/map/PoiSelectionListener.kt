/*
 * Two-method callback interface: one method receives an RpcPoi, and the other carries no data.
 */
package app.map

import com.sdk.poibase.model.RpcPoi

interface PoiSelectionListener{
    fun onPoiSelected(address: RpcPoi)
    fun onDismissed()
}
