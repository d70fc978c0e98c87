package ce0

import com.sdk.poibase.model.RpcPoi

/** Told when the saved home or company address changes. */
interface PoiChangeListener {
    fun onHomePoiChanged(poi: RpcPoi?)
    fun onHomePoiCleared()
    fun onCompanyPoiChanged(poi: RpcPoi?)
    fun onCompanyPoiCleared()
    fun onAllPoisCleared()
    fun onPoisChanged(home: RpcPoi?, company: RpcPoi?)
}
