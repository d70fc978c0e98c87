package com.didi.flp.v3

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.SystemClock

/**
 * Hands accelerometer, gyroscope and orientation readings to the fusion engine on the ESKF worker
 * thread. The system reuses an event's values array, so each task gets a copy.
 */
open class VDRSensorListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values.clone()
        val task = when (event.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> AccelerationUpdateTask(values, event.timestamp, SystemClock.elapsedRealtime())
            Sensor.TYPE_GYROSCOPE -> gyroscopeTask(values, event.timestamp, SystemClock.elapsedRealtime())
            @Suppress("DEPRECATION")
            Sensor.TYPE_ORIENTATION -> OrientationUpdateTask(values[0], values[1], values[2], event.timestamp)
            else -> null
        }
        task?.let { eskfWorkThreadDispatcher.post(it) }
    }

    protected open fun gyroscopeTask(values: FloatArray, timestamp: Long, elapsed: Long): Runnable =
            GyroscopeUpdateTask(values, timestamp, elapsed)

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** The V3 listener: gyroscope readings arrive in batches (see VDRSensorManagerV3). */
class VDRSensorListenerV3 : VDRSensorListener() {
    override fun gyroscopeTask(values: FloatArray, timestamp: Long, elapsed: Long): Runnable =
            GyroscopeBatchUpdateTask(values, timestamp, elapsed)
}
