package protocol

import android.app.Activity
import com.didi.sdk.business.api.Tracker2
import service.ServiceHolder

/** The watermark module's global config, made from the host's protocol: pages are named by the app's tracker. */
data class GlobalConfigProtocol(val protocol: WatermarkProtocol) : ServiceHolder.PageTracker {

    override fun overrideUrl(): String? = null

    override fun pageId(activity: Activity): String? = Tracker2.getInstance().getPageId(activity)

    override fun sampleRate(): Float? = protocol.config?.sampleRate
}
