/*
 * Holds weak-network tuning values with defaults; a value written below its floor reads back as
 * the floor, so setting failedRequestRTT to 200 returns 1000.
 */
package com.didiglobal.teemo

// Every getter clamps its stored value to a lower bound.
internal class WeakNetConfig {
    var failedRequestRTT: Int = 7000
        get() = 1000.coerceAtLeast(field)
    var rttEffectiveTimeMax: Int = 10000
        get() = 1000.coerceAtLeast(field)
    var updateInterval: Int = 7000
        get() = 1000.coerceAtLeast(field)
    var updateRttCount: Int = 10
        get() = 5.coerceAtLeast(field)
    /**
     * These val fields have defaults above their floors, so rttMaxCache reads 30, rttHalfLife
     * 15000 and transRTTCoefficient 1.0.
     */
    val rttMaxCache: Int = 30
        get() = 10.coerceAtLeast(field)
    val rttHalfLife: Int = 15000
        get() = 5000.coerceAtLeast(field)

    var transRttThreshold = 500
        get() = 100.coerceAtLeast(field)
    val transRTTCoefficient: Double = 1.0
        get() = 0.1.coerceAtLeast(field)
    var httpRttThreshold = 500
        get() = 100.coerceAtLeast(field)
    /**
     * The default is 524288 (512 * 1024), and the floor is 1024.
     */
    var httpRttEffectiveBodySize = 512 * 1024
        get() = 1024.coerceAtLeast(field)
    var updateRttDiff = 10
        get() = 5.coerceAtLeast(field)
}
