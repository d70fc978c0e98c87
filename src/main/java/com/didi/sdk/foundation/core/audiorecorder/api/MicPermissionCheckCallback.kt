package com.didi.sdk.foundation.core.audiorecorder.api

/** Told the result of a mic permission check or request. */
interface MicPermissionCheckCallback {

    fun onPermissionGranted()

    fun onPermissionDenied()
}
