package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener

/** This flavor's answers to the push link's events. */
object PushFlavorConfig {

    /**
     * The link was taken by another sign-in of this driver: a driver still signed in here takes it
     * back, else the kick-off ends in a logout.
     */
    fun handleKickOff(callback: PushConnStateListener.Callback) {
        if (SpiDepsApi.isLoggedIn()) callback.onSuccess() else callback.onError(KICK_OFF_SIGNED_OUT)
    }

    private const val KICK_OFF_SIGNED_OUT = -1
}
