/*
 * Reports dock switch and dock click tracking events: each companion method copies its three
 * string arguments unchanged into a map under fixed keys and hands it, with a fixed event id, to
 * the shared Tracker2 instance. JvmStatic lets Java call them as DockTracker.trackSwitch and
 * DockTracker.trackClick.
 */
package app.assistant.window

import com.didi.sdk.business.api.Tracker2
import markers.ApiMarker

class DockTracker {

    companion object DockEventSender {

        
        @ApiMarker
        @JvmStatic
        fun trackSwitch(page: String, dock_status: String, dock_status_sub: String
        ) {
            Tracker2.getInstance().trackEvent(
                "hh_dri_dock_sw", mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }


        
        @ApiMarker
        @JvmStatic
        fun trackClick(page: String, dock_status: String, dock_status_sub: String
        ) {
            // Same three map keys as trackSwitch; only the event id differs.
            Tracker2.getInstance().trackEvent(
                "hh_dri_dock_ck", mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }

    }

}
