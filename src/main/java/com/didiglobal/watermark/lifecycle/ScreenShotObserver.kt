/*
 * Reports screenshots as tracked events, but only while the watermark is visible and only once for
 * each new image path. Change notifications arrive on the main thread. Each event carries the
 * short code from the current watermark response, the send time in seconds and the page id of the
 * top activity. A page id or short code that cannot be found is sent as an empty string.
 */
package com.didiglobal.watermark.lifecycle

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkViewManager
import service.ServiceHolder

/**
 * 截屏事件监听
 */
class ScreenShotObserver : ContentObserver(Handler(Looper.getMainLooper())) {

    companion object {
        private const val EVENT_SCREEN_SHOT = "tech_watermark_takescreen_en"
        private const val TAG = "ScreenShotObserver"

        /**
         * This lives in the companion object, so every observer instance shares it. Only the last
         * path is kept, so a sequence of paths A, B, A reports A twice.
         */
        private var latestUrlPath: String? = null
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Logger.d(TAG, "onChanged: uri: $uri")

        if (uri == null) {
            return
        }

        val uriPath = uri.path ?: return
        if (!WatermarkViewManager.isWatermarkVisible()) {
            return
        }

        if (uriPath == latestUrlPath) {
            return // 同一张图，只处理一次
        }
        latestUrlPath = uriPath

        val shortCode = WatermarkViewManager.currentResponse()?.data?.shortCode ?: ""
        val operationTime = System.currentTimeMillis() / 1000 // s
        val currentActivity = TopActivityLifecycleManager.currentActivity()
        val pageId = if (currentActivity != null) {
            ServiceHolder.pageTracker()?.pageId(currentActivity)
        } else {
            null
        }

        val event = Omega.newEvent(EVENT_SCREEN_SHOT)
        event.putAttr("short_code", shortCode)
        event.putAttr("operation_time", operationTime)
        event.putAttr("page_id", pageId ?: "")

        // 采样率单独发送
        val sampling = ServiceHolder.pageTracker()?.sampleRate()
        // A rate strictly between 0 and 1, such as 0.3, goes to sampled tracking. A null rate, 0,
        // 1 or anything outside that range sends the event without sampling.
        if (sampling != null && sampling > 0f && sampling < 1f) {
            Logger.d(TAG, "trackEventSampled: sampling: $sampling event: $event")
            Omega.trackEventSampled(event, sampling)
        } else {
            Logger.d(TAG, "trackEvent: $event")
            Omega.trackEvent(event)
        }
    }

}
