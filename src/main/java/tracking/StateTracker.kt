package tracking

import com.didi.sdk.business.api.Tracker2

/** Reports the showing and the clicks of state-detection rows; type tells the row's style. */
object StateTracker {

    @JvmStatic
    fun trackShow(type: Int, index: Int) {
        Tracker2.getInstance().trackEvent("hh_state_detect_item_sw", mapOf("type" to type, "index" to index))
    }

    @JvmStatic
    fun trackClick(type: Int, index: Int, text: String) {
        Tracker2.getInstance().trackEvent("hh_state_detect_item_ck", mapOf("type" to type, "index" to index, "text" to text))
    }
}
