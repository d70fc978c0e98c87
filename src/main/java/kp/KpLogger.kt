package kp

import android.util.Log

/** The TTS engine wrapper's log. */
object KpLogger {

    private const val TAG = "KpTts"

    @JvmStatic
    fun logErrorMessage(msg: String) {
        Log.e(TAG, msg)
    }
}
