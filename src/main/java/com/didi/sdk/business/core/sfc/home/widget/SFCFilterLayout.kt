package com.didi.sdk.business.core.sfc.home.widget

/** The carpool order list's filter bar. */
class SFCFilterLayout {

    /** Shows what the filter is set to. */
    fun interface FilterContentCallback {
        fun setContentText(text: String)
    }
}
