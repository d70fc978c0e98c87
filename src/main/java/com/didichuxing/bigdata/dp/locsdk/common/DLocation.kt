package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A fused fix as the fusion engine hands it on: degrees, accuracy in metres, bearing in degrees,
 * speed in m/s, time in ms, and the engine's extras keyed by their class name.
 */
class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var bearing: Float = 0f,
    var speed: Float = 0f,
    var time: Long = 0L
) {
    val dLocationExtraMap: MutableMap<String, Any> = HashMap()

    /** The extra of that class, or null when the fix carries none. */
    fun <T> getDLocationExtra(cls: Class<T>): T? = dLocationExtraMap[cls.name]?.takeIf { cls.isInstance(it) }?.let { cls.cast(it) }

    override fun toString() = "DLocation(lat=$latitude, lng=$longitude, acc=$accuracy, bearing=$bearing, speed=$speed, time=$time)"
}

/** The engine's tunnel (slope) and confidence state for a fix: 0 out of tunnel / high, 1 in tunnel / low. */
class DLocationExtraVDRInfo(val slopeStatus: Int, val lowConfidenceStatus: Int)

/** The engine's result of calibrating with the GNSS measurements it was last fed. */
class DLocationExtraGNSSCalInfo(val measurements: String)

interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}

/** A wifi-based fix from the location SDK. */
class DidiWifiLocation(val latitude: Double, val longitude: Double, val accuracy: Float, val time: Long)
