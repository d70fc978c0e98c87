package com.peltelin.driver.order_serving.serving.model

/** One tracked event of a serial (connected) order: its type (1 = start), order, kind and time. */
class SerialTrackEvent(
    val eventType: Int,
    val oid: String?,
    val isSpeedOrder: Boolean?,
    val timestamp: Long
)
