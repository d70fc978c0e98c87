/*
 * Holds the saved addresses in one PoiStore and syncs them with the favourites RPC service. Each
 * call sends one request; only on success is the store updated, and then the caller is told. A
 * failure leaves the store unchanged and passes the IOException on. getInstance keeps one manager
 * per application context.
 */
package ce0

import android.content.Context
import app.maptrack.RpcServiceHolder
import app.rpc.DeleteResult
import app.rpc.FavoriteRpcService
import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.Gson
import com.peltelin.driver.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommon
import java.io.IOException

/**
 * The user's saved home and company addresses: kept in [getPoiStore], loaded from and written to
 * the favourites service. One per application.
 */
class PoiManager private constructor(private val context: Context) {

    private val store = PoiStore()
    /**
     * Built on first use, so the proxy and the server URL resource are only resolved once a call
     * needs them.
     */
    private val service: FavoriteRpcService by lazy {
        RpcServiceHolder(context).createProxy(FavoriteRpcService::class.java, context.getString(R.string.foundation_server_url))
    }

    fun getPoiStore(): PoiStore = store

    /** Loads both addresses; [done] hears whether that worked (null when it did). */
    fun refresh(done: ((IOException?) -> Unit)? = null) {
        // A null uid is sent as an empty string.
        val query = mapOf<String, Any>("uid" to (UserSession.getInstance().uid ?: ""))
        service.queryFavorites(query, HashMap(), callback<RpcCommon>(done) { store.setPois(it.home, it.company) })
    }

    /** Saves [poi] as the address of [type] (3 home, 4 company). */
    fun save(type: Int, typeCode: Int, poi: RpcPoi, done: (IOException?) -> Unit) {
        // type picks the store slot while typeCode is what the server receives; the POI travels as
        // a JSON string inside the body.
        val body = mapOf<String, Any>("type" to typeCode, "poi" to Gson().toJson(poi))
        service.updateFavorite(body, callback<String>(done) { store.setPoi(type, poi) })
    }

    fun delete(type: Int, typeCode: Int, done: (IOException?) -> Unit) {
        service.deleteFavorite(mapOf<String, Any>("type" to typeCode), callback<DeleteResult>(done) { store.setPoi(type, null) })
    }

    /**
     * onValue runs before done, so the store already holds the new value when the caller hears of
     * success.
     */
    private fun <T> callback(done: ((IOException?) -> Unit)?, onValue: (T) -> Unit) = object : RpcService.Callback<T> {
        override fun onSuccess(value: T) {
            onValue(value)
            done?.invoke(null)
        }

        override fun onFailure(e: IOException) {
            done?.invoke(e)
        }
    }

    companion object {
        private var instance: PoiManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PoiManager {
            val app = context.applicationContext
            // A call with a different application context replaces the kept manager with a new
            // one.
            return instance?.takeIf { it.context === app } ?: PoiManager(app).also { instance = it }
        }
    }
}
