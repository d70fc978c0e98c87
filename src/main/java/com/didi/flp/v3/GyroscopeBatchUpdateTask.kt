/*
 * Packages a sensor sample so JniUtils.updateGyroscope runs on whatever thread executes it.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeBatchUpdateTask(private val values: FloatArray, private val timestamp: Long, private val elapsed: Long) : Runnable {
    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, elapsed)
    }
}
