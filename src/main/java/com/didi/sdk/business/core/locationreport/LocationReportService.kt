/*
 * The lifecycle needs an order. init binds a context and loads the plugins; start registers the
 * GPS, NMEA, sensor and plugin listeners once; stop undoes exactly those steps, and the started
 * flag guards both. Each GPS fix goes first to the cache, then to the fusion engine, then to the
 * adapter, and only then is the cache asked for a ready fix to report. Points wait in a bounded
 * queue until a reply with errno 0 removes them. reset empties that queue along with the cached
 * fixes.
 */
package com.didi.sdk.business.core.locationreport

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Handler
import android.os.Looper
import com.didi.flp.data_structure.FLPLocation
import com.didi.flp.v3.LocationDataCenter
import com.didi.flp.v3.cloneLocation
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider.BizStatus
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.bigdata.dp.locsdk.DIDISystemLocationMultiCache
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager
import com.didichuxing.bigdata.dp.locsdk.biz.BizState
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.peltelin.driver.R
import d1.FlpListener
import d1.LocationAdapter
import d1.NmeaHelper
import org.json.JSONArray
import org.json.JSONObject
import spi.ProvidedService
import spi.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The location report service behind LocationReportBusinessService. While started it takes the
 * system's GPS fixes and NMEA sentences and feeds them to the fix cache, the fusion engine (through
 * LocationDataCenter and the location plugins, such as the VDR plugin) and the FLP adapter; the
 * adapter's and the plugins' fixes become the app's current location. Each new fix that the cache
 * holds ready is sent to the report server with its NMEA altitude, the business status and the
 * order filter, together with the fixes not yet sent (at most DEFAULT_UPLOAD_LOCATION_MAX_NUMBER);
 * each report the server takes is told to the report listeners. Fixes and replies arrive on the
 * main thread.
 */
@ProvidedService(LocationReportBusinessServiceProvider::class)
class LocationReportService : LocationReportBusinessServiceProvider {

    private val listeners = CopyOnWriteArrayList<IReportListener>()
    /**
     * These are the unsent points, oldest first, capped by onGpsLocation. A point leaves only when
     * an accepted reply covers it, when the cap pushes it out, or on reset.
     */
    private val pending = ArrayDeque<Map<String, Any>>()
    private var context: Context? = null
    private var plugins: List<DLocationPlugin> = emptyList()
    private var nmea: NmeaHelper? = null
    private val adapter = LocationAdapter()
    private var started = false
    /**
     * This is the time of the last ready fix queued. An equal time means the cache still offers
     * the same fix, so it is not queued twice. Zero means none yet.
     */
    private var lastReportedTime = 0L
    @Volatile
    private var filter: FilterOrderI? = null
    @Volatile
    private var bizStatus = BizStatus.STATUS_UNKNOWN

    private val gpsListener = LocationListener { onGpsLocation(it) }

    /**
     * Before init, nmea is null and the sentences are dropped.
     */
    private val nmeaListener = OnNmeaMessageListener { message, timestamp -> nmea?.onNmea(message, timestamp) }

    private val flpListener = object : FlpListener {
        override fun onStatusChanged(i: Int) {}

        override fun onFlpLocation(fLPLocation: FLPLocation) {}

        // The adapter's fix also gives the NMEA helper its position, besides becoming the app's
        // current location.
        override fun onLocationChanged(location: Location) {
            nmea?.setLocation(location)
            LocationProvider.getInstance().updateLocation(location.latitude, location.longitude)
        }

        override fun onDLocation(location: DLocation) {
            LocationProvider.getInstance().updateLocation(location.latitude, location.longitude)
        }
    }

    private val fusedListener = object : DLocationListener {
        // Plugin fixes take the same path as the adapter's DLocation fixes.
        override fun onLocationChanged(location: DLocation) = flpListener.onDLocation(location)
    }

    /** Binds to the running app; a later app (as each test starts one) is bound afresh. */
    override fun init() {
        val ctx = DAppContextCache.getContext()
        // If the same context is already bound, nothing changes. Otherwise stop runs while context
        // still holds the old app, so the old LocationManager's listeners are removed before the
        // fields point at the new app.
        if (ctx === context) return
        stop()
        nmea = NmeaHelper(ctx)
        adapter.setListener(flpListener)
        plugins = ServiceLoader.load(DLocationPlugin::class.java).toList()
        context = ctx
    }

    private fun locationManager() = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    override fun start() {
        // Without init there is no context, so there is no LocationManager and start does nothing.
        // The flag keeps a second start from registering every listener twice.
        val lm = locationManager() ?: return
        if (started) return
        started = true
        // Fixes come every INTERVAL_MS (1000 ms) with no minimum distance, on the main looper,
        // which keeps pending and lastReportedTime on one thread.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MS, 0f, gpsListener, Looper.getMainLooper())
        lm.addNmeaListener(nmeaListener, Handler(Looper.getMainLooper()))
        LocationDataCenter.registerVDRListener()
        LocationDataCenter.addGnssMeasurementsListener()
        // Each plugin gets its listener before it starts, so it can hand on its first fix.
        plugins.forEach { it.setLocationListener(fusedListener); it.start() }
    }

    override fun stop() {
        val lm = locationManager() ?: return
        if (!started) return
        started = false
        lm.removeUpdates(gpsListener)
        lm.removeNmeaListener(nmeaListener)
        LocationDataCenter.unregisterVDRListener()
        LocationDataCenter.removeGnssMeasurementsListener()
        // The same listener object is removed that start set, so the plugins stop feeding fixes
        // in.
        plugins.forEach { it.removeLocationListener(fusedListener); it.stop() }
    }

    override fun setFilter(filter: FilterOrderI?) {
        this.filter = filter
    }

    override fun destroy() {
        stop()
        plugins.forEach { it.destroy() }
        listeners.clear()
    }

    override fun getReportListeners(): List<IReportListener> = listeners

    override fun addReportListener(listener: IReportListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeReportListener(listener: IReportListener) {
        listeners.remove(listener)
    }

    override fun setBizStatus(status: Int) {
        bizStatus = status
        // Only the two known statuses map to an engine state; any other int becomes UNKNOWN, while
        // the raw value still goes out as biz_status.
        val state = when (status) {
            BizStatus.STATUS_ONLINE -> BizState.ONLINE
            BizStatus.STATUS_OFFLINE -> BizState.OFFLINE
            else -> BizState.UNKNOWN
        }
        BizManager.getInstance().setBizState(state, "", TAG)
    }

    /** Drops the cached fixes, the NMEA sentences and the unsent reports, and resets the engine's sensors. */
    override fun reset() {
        DIDISystemLocationMultiCache.getInstance().clearLocations()
        DIDISystemLocationMultiCache.getInstance().clearGpsLocations()
        nmea?.clear()
        pending.clear()
        // Zeroing the time lets the next ready fix be queued even if its time equals the last one
        // sent.
        lastReportedTime = 0L
        LocationDataCenter.resetSensor()
    }

    private fun onGpsLocation(location: Location) {
        val cache = DIDISystemLocationMultiCache.getInstance()
        cache.addLocation(location)
        // If the clone is null, the engine misses this fix, but the cache and the adapter still
        // get it.
        cloneLocation(location)?.let { LocationDataCenter.onLocation(it) }
        adapter.dispatchLocation(location)
        val ready = cache.readyLocation ?: return
        if (ready.time == lastReportedTime) return
        lastReportedTime = ready.time
        // Altitude is -1 when there is no NMEA helper or it has no altitude yet.
        pending.addLast(mapOf("lat" to ready.latitude, "lng" to ready.longitude, "acc" to ready.accuracy,
                "spd" to ready.speed, "dir" to ready.bearing, "ts" to ready.time, "alt" to (nmea?.altitude ?: -1f)))
        // With a cap of N and N points waiting, a new fix makes N+1 and the oldest is dropped, so
        // a request never carries more than N.
        while (pending.size > LocationReportConstants.DEFAULT_UPLOAD_LOCATION_MAX_NUMBER) pending.removeFirst()
        // Each new fix sends the whole backlog, so the points of a failed request go out again
        // with the next one.
        send()
    }

    private fun send() {
        val ctx = context ?: return
        // This snapshot is what the request carries; points queued while it is in flight stay in
        // the queue.
        val points = pending.toList()
        val param = NetParam.Builder()
                .setRequestType(NetRequestType.POST)
                .setBaseUrl(ctx.getString(R.string.location_api_base_url))
                .setPath(ctx.getString(R.string.location_report_path))
                .addParam("locations", JSONArray(points.map { JSONObject(it) }).toString())
                .addParam("biz_status", bizStatus)
                .addParam("city_id", LocationProvider.getInstance().cityId)
        filter?.filterParams?.let { param.addParams(it) }
        NetRequestManager.getInstance().request(param.build(), object : NetRequestCallbackAdapter<BaseNetResponse>() {
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                // A reply that is null or has any errno but 0 keeps the points for the next send,
                // and the listeners hear only of accepted reports.
                if (response?.errno != 0) return
                // Removal goes by map equality, so only the points this request carried are taken
                // out.
                pending.removeAll(points.toSet())
                listeners.forEach { it.onReport() }
            }
        })
    }

    companion object {
        private const val TAG = "LocationReport"
        const val INTERVAL_MS = 1000L
    }
}
