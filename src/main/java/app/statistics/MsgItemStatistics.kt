/*
 * Sends a Tracker2 event for a message item switch, putting page and statistics content into its
 * parameter map only when each is non-null.
 */
package app.statistics

import com.didi.sdk.business.api.Tracker2

object MsgItemStatistics {
    private const val EVENT_ID_PREFIX = "hh_"

    @JvmStatic
    fun reportMsgItemSwitch(page: kotlin.String?, statisticsContent: kotlin.String?) {
        val params: kotlin.collections.HashMap<kotlin.String, kotlin.String> =
            kotlin.collections.HashMap<kotlin.String, kotlin.String>()
        if (page != null) {
            params.put("page", page)
        }
        if (statisticsContent != null) {
            params.put("statistics_content", statisticsContent)
        }
        // The event id joins the prefix and suffix, giving "hh_msg_item_sw".
        Tracker2.get().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
    }
}
