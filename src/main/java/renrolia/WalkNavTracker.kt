/*
 * Reports a walk navigation status to Omega as a single analytics event, with the event name and
 * page_id chosen by the entrance scene.
 */
package renrolia

import com.didichuxing.omega.sdk.Omega

object WalkNavTracker {
    /**
     * These codes are passed as the status argument of track.
     */
    const val STATUS_LOCATION_FAILED: Int = 0x1
    const val STATUS_OVER_DISTANCE_LIMIT: Int = 0x2
    const val STATUS_REQUEST_FAILED: Int = 0x3
    const val STATUS_RESULT_STRAIGHT_LINE: Int = 0x4
    const val STATUS_RESULT_CURVE: Int = 0x5
    const val STATUS_NO_RESULT: Int = 0x6

    fun track(orderId: String?, status: Int, entranceSence: String) {
        val paramsMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        if (orderId != null && !orderId.isBlank()) {
        //do not output orderId if orderId doesn't exist
            paramsMap["orderId"] = orderId
        }
        paramsMap["status"] = status
        var eventName = "map_walk_navigation_sw"
        // wait_pick and call_wait add a page_id and keep the default event name, order_end and
        // on_trip switch the event name and add no page_id, and any other scene sends the default
        // event with neither.
        when (entranceSence) {
            "wait_pick" -> paramsMap["page_id"] = "pickwait"
            "call_wait" -> paramsMap["page_id"] = "callwait"
            "order_end" -> eventName = "map_finish_walk_navigation_sw"
            "on_trip" -> eventName = "map_dropoff_walk_navigation_sw"
        }
        Omega.trackEvent(eventName, paramsMap)
    }
}
