package com.didi.sdk.tools.utils.network

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager

/** The phone's call and network state. */
object NetworkHelper {

    /** Whether a phone or VoIP call is going on. */
    @JvmStatic
    fun isInCall(context: Context): Boolean {
        val mode = (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.mode
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
    }

    /** Whether no network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkUnavailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected != true
    }
}
