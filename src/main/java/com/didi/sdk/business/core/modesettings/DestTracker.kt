package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.Tracker2

/** Reports the driver's choices in the destination mode settings. */
object DestTracker {

    @JvmStatic
    fun onLevelSelected(title: String?) {
        Tracker2.getInstance().trackEvent("hh_mode_dest_level_ck", mapOf("title" to title))
    }
}
