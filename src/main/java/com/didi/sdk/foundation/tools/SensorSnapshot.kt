package com.didi.sdk.foundation.tools

/** The raw sensor readings at one moment: acceleration on the three axes and the orientation angles. */
class SensorSnapshot(
    val accelerometerX: Float,
    val accelerometerY: Float,
    val accelerometerZ: Float,
    val yaw: Float,
    val roll: Float,
    val pitch: Float
)
