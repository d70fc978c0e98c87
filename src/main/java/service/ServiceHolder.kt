package service

import android.app.Activity
import com.didiglobal.watermark.view.WatermarkViewManager
import protocol.GlobalConfigProtocol

/**
 * The watermark module's services, as the host's config hands them in: the page tracker that names
 * pages and rewrites request URLs, and the watermark view. Without a service a call does nothing.
 */
object ServiceHolder {

    /** Names the host's pages for the watermark's events. */
    interface PageTracker {
        /** The URL to send requests to instead of their own, or null to keep theirs. */
        fun overrideUrl(): String?

        fun pageId(activity: Activity): String?

        /** The share of screenshot events to send (0..1), or null for all. */
        fun sampleRate(): Float?
    }

    /** Shows the watermark over the app's pages. */
    interface WatermarkService {
        fun showWatermark(show: Boolean)

        fun refresh()
    }

    @Volatile
    var tracker: PageTracker? = null

    @Volatile
    var watermark: WatermarkService? = null

    @JvmStatic
    fun pageTracker(): PageTracker? = tracker

    /** The module's start: its config names the pages, and the watermark view shows the mark. */
    @JvmStatic
    fun init(config: GlobalConfigProtocol) {
        tracker = config
        watermark = WatermarkViewManager
    }

    @JvmStatic
    fun showWatermark(show: Boolean) {
        watermark?.showWatermark(show)
    }

    @JvmStatic
    fun refresh() {
        watermark?.refresh()
    }
}
