/*
 * Each class captures its arguments when built and, when run, forwards them to one JniUtils call,
 * so an input can be created now and applied later.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

/*
 * The fusion engine's inputs other than sensor readings, each run on the ESKF worker thread.
 */

class SensorResetTask : Runnable {
    override fun run() = JniUtils.resetSensor()
}

class OrderFlagTask(private val flag: Int) : Runnable {
    override fun run() = JniUtils.setOrderFlag(flag)
}

class OrderStartTask(private val orderStartFlag: Int, private val orderId: String) : Runnable {
    override fun run() = JniUtils.setOrderStart(orderStartFlag, orderId)
}

class OrderStageTask(private val orderStage: Int) : Runnable {
    override fun run() = JniUtils.setOrderStage(orderStage)
}

class RawDataTask(private val data: ByteArray) : Runnable {
    /**
     * Holds the array itself, so writes to it before the task runs reach the engine.
     */
    override fun run() = JniUtils.updateRawData(data)
}

class WifiLocationTask(private val wifi: DidiWifiLocation) : Runnable {
    /**
     * Fields are read when the task runs, not when it is built, so later changes to the same
     * object are what gets sent; LocationTask works the same way.
     */
    override fun run() = JniUtils.updateWifiLocation(wifi.latitude, wifi.longitude, wifi.accuracy, wifi.time)
}

class LocationTask(private val location: Location) : Runnable {
    override fun run() = JniUtils.updateLocation(location.latitude, location.longitude, location.accuracy,
            location.bearing, location.speed, location.time)
}

class RouteIdsTask(private val allRouteID: LongArray?, private val currentRouteID: Long) : Runnable {
    override fun run() = JniUtils.updateRouteIds(allRouteID, currentRouteID)
}
