package com.didi.sdk.foundation.qrscan

import androidx.fragment.app.FragmentActivity

/** The QR-scan page; its scan session ([w2]) tells whether a code has been read ([Session.p]). */
open class CaptureExtendActivity : FragmentActivity() {

    private val session = Session()

    fun w2(): Session = session

    class Session {
        @Volatile
        var decoded = false

        fun p(): Boolean = decoded
    }
}
