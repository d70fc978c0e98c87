/*
 * Takes location, Wi-Fi, raw data, route, order and GNSS measurement inputs and posts each as a
 * task to eskfWorkThreadDispatcher2, so the work runs there rather than on the caller's thread.
 * Raw data and route ids also go directly to NavDataManager on the caller's thread. Wi-Fi
 * locations, coordinate conversion and the GNSS listener calls are each gated by ApolloProxy
 * flags. The listeners are built lazily once and reused, so each register and unregister pair
 * passes the same object.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FlpLogger
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import geo.CoordTransform
import vdr.GnssMeasurementsEventListener
import vdr.NavDataManager
import vdr.VDRSensorManager

object LocationDataCenter {
    /**
     * A single lazily created instance is shared by registerVDRListener and unregisterVDRListener,
     * so both calls see the same object.
     */
    private val mVDRSensorListener by lazy { VDRSensorListener() }
    
    private val gnssMeasurementsListener by lazy { GnssEventListener() }
    
    private val mVDRSensorListenerV3 by lazy { VDRSensorListenerV3() }

    fun resetSensor() {
        eskfWorkThreadDispatcher2.post(SensorResetTask())
    }

    fun onOrderFlag(flag: Int) {
        eskfWorkThreadDispatcher2.post(OrderFlagTask(flag))
    }

    fun onOrderStart(orderStartFlag: Int, orderId: String) {
        eskfWorkThreadDispatcher2.post(OrderStartTask(orderStartFlag, orderId))
    }

    fun onRawData(data: ByteArray) {
        // The raw bytes feed two consumers: a queued task here, and NavDataManager right away.
        eskfWorkThreadDispatcher2.post(RawDataTask(data))
        // No routes are known here, so it gets an empty route array and -1 as the current route
        // id.
        NavDataManager.getInstance().onDataUpdate(data, longArrayOf(), -1)
    }

    fun onWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When the flag is off, the location is dropped and only a log line is written.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            FlpLogger.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }

        eskfWorkThreadDispatcher2.post(WifiLocationTask(didiWifiLocation))
    }

    fun onOrderStage(orderStage: Int) {
        eskfWorkThreadDispatcher2.post(OrderStageTask(orderStage))
    }

    fun onLocation(location: Location) {
        // The coordinates are converted here unless the remote config says to skip it
        if (!ApolloProxy.getInstance().getVdrParams().skipCoordinateTransform) {
            val latlng = CoordTransform.transform(location.longitude, location.latitude, location.altitude)
            location.longitude = latlng[0]
            location.latitude = latlng[1]
        }
        eskfWorkThreadDispatcher2.post(LocationTask(location))
    }

    fun updateRouteIds(allRouteID: LongArray?, currentRouteID: Long) {
        eskfWorkThreadDispatcher2.post(RouteIdsTask(allRouteID, currentRouteID))
        // Sends an empty byte array as the data, and a null allRouteID is passed through
        // unchanged.
        NavDataManager.getInstance().onDataUpdate(ByteArray(0), allRouteID, currentRouteID)
    }

    fun addGnssMeasurementsListener() {
        if (ApolloProxy.getInstance().getVdrParams().enableGnssMeasurements) {
            NavDataManager.getInstance().addGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.logger.log("addGnssMeasurementsListener")
        }
    }

    fun removeGnssMeasurementsListener() {
        // Gated by the same flag as the add call, so if the flag changes between the two calls,
        // the remove is skipped.
        if (ApolloProxy.getInstance().getVdrParams().enableGnssMeasurements) {
            NavDataManager.getInstance().removeGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.logger.log("removeGnssMeasurementsListener")
        }
    }
    
    fun registerVDRListener() {
        VDRSensorManager.getInstance().registerListener(mVDRSensorListener)
    }

    fun unregisterVDRListener(): Boolean {
        // Any Throwable from unregistering becomes a false return instead of propagating.
        return try {
            VDRSensorManager.getInstance().unregisterListener(mVDRSensorListener)
            true
        } catch (e: Throwable) {
            false
        }
    }
    
    fun registerVDRListenerV3(): Boolean {
        // Any Throwable from registering becomes a false return, so callers can tell whether it
        // succeeded.
        return try {
            VDRSensorManagerV3.getInstance().registerListener(mVDRSensorListenerV3)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Unlike the other register and unregister calls, it has no catch, so exceptions reach the
     * caller.
     */
    fun unregisterVDRListenerV3() {
        VDRSensorManagerV3.getInstance().unregisterListener(mVDRSensorListenerV3)
    }

    class GnssEventListener : GnssMeasurementsEventListener {
        override fun onEvent(eventArgs: String?) {
            // The callback only queues the event, so the JNI call runs on the dispatcher thread.
            eskfWorkThreadDispatcher2.post(GnssMeasurementsTask(eventArgs))
        }

        private class GnssMeasurementsTask(private val eventArgs: String?) : Runnable {
            override fun run() {
                // Null events are dropped here rather than passed to JNI.
                eventArgs?.let { JniUtils.setGNSSMeasurements(it) }
            }
        }
    }
}
