/*
 * Registers one listener with the system sensor service for the accelerometer and the gyroscope,
 * asking for the gyroscope's readings to be batched; unregisterListener detaches that listener
 * from every sensor again. The service is looked up through the cached app context on each call,
 * and a single shared instance is handed out by getInstance.
 */
package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache

/** Registers the V3 sensor listener: accelerometer, and the gyroscope batched by the system. */
class VDRSensorManagerV3 private constructor() {

    /**
     * Fetched anew on every access, so the context cache must hold the app context before either
     * method runs.
     */
    private val sensorManager: SensorManager
        get() = DAppContextCache.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun registerListener(listener: SensorEventListener) {
        val sm = sensorManager
        // A device without an accelerometer or gyroscope gets no registration for that sensor, and
        // no error.
        sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sm.registerListener(listener, it, SensorManager.SENSOR_DELAY_GAME) }
        sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let {
            // The fourth argument is the maximum report latency: the system may hold gyroscope
            // events for up to 200 ms and deliver them together.
            sm.registerListener(listener, it, SensorManager.SENSOR_DELAY_GAME, BATCH_LATENCY_US)
        }
    }

    fun unregisterListener(listener: SensorEventListener) {
        // Removes the listener from all sensors it was registered for.
        sensorManager.unregisterListener(listener)
    }

    companion object {
        /**
         * In microseconds: 200_000 µs is 0.2 s.
         */
        const val BATCH_LATENCY_US = 200_000
        private val instance = VDRSensorManagerV3()

        fun getInstance() = instance
    }
}
