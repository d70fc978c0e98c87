package hl

import com.didi.sdk.business.api.Tracker2

/** Reports the showing and the clicks of message rows; type tells the list. */
object ItemReporter {

    @JvmStatic
    fun reportShow(type: Int, msgId: String?) {
        Tracker2.getInstance().trackEvent("hh_msg_item_sw", mapOf("type" to type, "msg_id" to msgId))
    }

    @JvmStatic
    fun reportClick(type: Int, msgId: String?, text: String) {
        Tracker2.getInstance().trackEvent("hh_msg_item_ck", mapOf("type" to type, "msg_id" to msgId, "text" to text))
    }
}
