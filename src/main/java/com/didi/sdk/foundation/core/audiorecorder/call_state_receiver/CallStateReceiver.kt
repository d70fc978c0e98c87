package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import com.didi.sdk.tools.utils.network.NetworkHelper

/** Whether a phone or VoIP call holds the audio, so that a failed recording is no permission matter. */
internal object CallStateReceiver {

    fun isInCall(context: Context): Boolean = NetworkHelper.isInCall(context)
}
