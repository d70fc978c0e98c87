/*
 * Sends a show event or a navigation-click event for a recommended heat-map item. Both events
 * carry the same parameters, built by params.
 */
package track

import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendList.RecommendItem

/** Tracks the heat map's recommended places: each shown row and each navigation asked for. */
object HotMapRecommendTrackHelper {

    @JvmStatic
    fun trackShow(item: RecommendItem) {
        Tracker2.getInstance().trackEvent("hh_hotmap_recommend_sw", params(item))
    }

    @JvmStatic
    fun trackClick(item: RecommendItem) {
        Tracker2.getInstance().trackEvent("hh_hotmap_recommend_navigate_ck", params(item))
    }

    /**
     * Flags are sent as 1 or 0: has_badge is 1 whenever badge is non-null, and show_tag follows
     * showTag.
     */
    private fun params(item: RecommendItem) = mapOf(
        "name" to item.name,
        "has_badge" to if (item.badge != null) 1 else 0,
        "show_tag" to if (item.showTag) 1 else 0
    )
}
