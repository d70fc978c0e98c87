/*
 * Pairs a broad-order strive start with the next terminal event for the same order and reports the
 * elapsed time to Tracker2. A listener registered when the object is first accessed feeds start
 * events (type 1) and end events (type 3) into recordTrackEvent. The start event is kept in memory
 * and also persisted as JSON, so it can still be paired after a restart. An end event reloads it
 * if memory is empty, reports the difference, then clears both copies.
 */
package com.peltelin.driver.order_serving.serving.component.serial.util

import com.didi.sdk.business.api.ComponentRouter
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent

/**
 * 连接单埋点监控
 */
object SerialErrorMonitor {
    /**
     * Pending start event; null means none is pending or it has not yet been reloaded from
     * storage.
     */
    private var mStartTrackEvent: SerialTrackEvent? = null

    private val mStorage = ComponentRouter.get().storage("hh_serial_error_monitor_start_track_info")
    private const val KEY_START_TRACK_INFO = "key_start_track_info"

    init {
        BroadOrderBusinessService.getInstance().orderCache.addListener(object : IBroadOrderCache.IOnBroadOrderResultListener {
            override fun onStriveStart(oid: String) {
                recordTrackEvent(SerialTrackEvent(1, oid, null, System.currentTimeMillis()))
            }

            // Intermediate results are ignored; only the success, failure, error and cancellation
            // callbacks close a pairing.
            override fun onStriveResult(result: BroadOrderStriveResult) {}

            override fun onStriveSuccess(result: BroadOrderStriveResult) {
                recordTrackEvent(SerialTrackEvent(3, result.orderID, null, System.currentTimeMillis()))
            }

            override fun onStriveFailed(result: BroadOrderStriveResult) {
                recordTrackEvent(SerialTrackEvent(3, result.orderID, null, System.currentTimeMillis()))
            }

            override fun onStriveError(result: BroadOrderStriveResult) {
                recordTrackEvent(SerialTrackEvent(3, result.orderID, null, System.currentTimeMillis()))
            }

            override fun onStriveCancelled(result: BroadOrderResultCancelled) {
                recordTrackEvent(SerialTrackEvent(3, result.mOrderId, null, System.currentTimeMillis()))
            }
        })
    }

    /**
     * 开始事件 (eventType 为 1) 记录并存到缓存中,
     * 同一订单的后续事件上报与开始事件的时间差
     */
    @JvmStatic
    fun recordTrackEvent(trackInfo: SerialTrackEvent) {
        // Events without an order id are dropped in both branches.
        if (TextUtil.isEmpty(trackInfo.oid)) return
        if (trackInfo.eventType == 1) {
            mStartTrackEvent = trackInfo
            // A new start overwrites any earlier start that was never paired.
            saveStartTrackInfo(trackInfo)
            reportSerialError(
                trackInfo.eventType,
                trackInfo.oid.orEmpty(),
                trackInfo.timestamp,
                0L,
                trackInfo.isSpeedOrder,
            )
        } else {
            if (mStartTrackEvent == null) {
                mStartTrackEvent = loadStartTrackInfo()
            }
            // An end event for another order is dropped and the stored start is left in place.
            if (!TextUtil.equals(mStartTrackEvent?.oid, trackInfo.oid)) return
            // A null or empty reload lands here as 0 and stops the report.
            if ((mStartTrackEvent?.timestamp ?: 0L) <= 0L) return
            // A start at 1_000_000 ms and an end at 1_004_500 ms give 4500 ms, reported as
            // diff_sec 4.
            val diffMills = trackInfo.timestamp - (mStartTrackEvent?.timestamp ?: 0L)
            reportSerialError(
                trackInfo.eventType,
                trackInfo.oid.orEmpty(),
                trackInfo.timestamp,
                diffMills,
                mStartTrackEvent?.isSpeedOrder,
            )
            // 上报以后清空缓存
            saveStartTrackInfo(null)
            // After clearing, a second end for the same order reloads null and is skipped.
            mStartTrackEvent = null
        }
    }

    private fun saveStartTrackInfo(event: SerialTrackEvent?) {
        // Gson writes null as "null", which loadStartTrackInfo reads back as null.
        mStorage.putString(KEY_START_TRACK_INFO, Gson().toJson(event))
    }

    private fun loadStartTrackInfo(): SerialTrackEvent? {
        return try {
            val text = mStorage.getString(KEY_START_TRACK_INFO, "")
            Gson().fromJson(text, SerialTrackEvent::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    private fun reportSerialError(
        eventType: Int,
        oid: String,
        timestamp: Long,
        diffMills: Long,
        isSpeedOrder: Boolean? = null,
    ) {
        // Integer division truncates to whole seconds, and a null isSpeedOrder is sent as 0.
        val map =
            mapOf(
                "serial_event_type" to eventType,
                "is_speed_order" to if (isSpeedOrder == true) 1 else 0,
                "oid" to oid,
                "timestamp_sec" to (timestamp / 1000),
                "diff_sec" to (diffMills / 1000),
            )
        Tracker2.get().track("hh_broadorder_serial_error_bt", map)
    }
}
