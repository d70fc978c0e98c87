/*
 * Turns a mic permission request into a single callback. requestMicPermission answers at once when
 * RECORD_AUDIO is already held. Otherwise it, like startRequestMicPermission, goes through ask,
 * which adds a fresh headless fragment. That fragment starts the system request in onCreate; when
 * the result arrives, it dismisses any card, removes itself and calls back.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback

/**
 * A page-less fragment that asks the system for RECORD_AUDIO on its page and answers the callback
 * with the result, then leaves; an explaining card shows while the system asks.
 */
internal class MicPermissionCheckFragment : Fragment() {

    /**
     * Set by ask before the fragment is added and held only in memory, so a fragment the system
     * rebuilds comes back with null here.
     */
    private var callback: MicPermissionCheckCallback? = null

    private var floatCard: BizPermissionFloatCardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            // Restored without its caller: nobody waits for the answer.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        // The request starts as soon as the fragment is created, so adding the fragment is all a
        // caller does.
        @Suppress("DEPRECATION")
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results carrying another request code are not this fragment's and are ignored.
        if (requestCode != REQUEST_CODE) return
        floatCard?.dismiss()
        val cb = callback
        // Cleared before anything else runs, so a second result finds no callback and the caller
        // is answered once.
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // An empty result array, as when the request is interrupted, gives null here and is
        // reported as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) cb?.onPermissionGranted() else cb?.onPermissionDenied()
    }

    companion object {
        private const val REQUEST_CODE = 0x4d1
        private const val TAG = "MicPermissionCheckFragment"

        fun hasMicPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        /** Answers at once when the permission is held; else asks, with the card that createFloatCard makes. */
        fun requestMicPermission(
            scene: Int, activity: FragmentActivity, callback: MicPermissionCheckCallback,
            createFloatCard: () -> BizPermissionFloatCardView?
        ) {
            if (hasMicPermission(activity)) {
                callback.onPermissionGranted()
                return
            }
            // The card is shown before the fragment is added and handed to it to dismiss when the
            // answer comes. A null card means no card is shown.
            ask(activity, callback, createFloatCard()?.also { it.show(activity) })
        }

        /** Asks the system again (the trip dialog's button), without a card. */
        fun startRequestMicPermission(
            scene: Int, activity: FragmentActivity, callback: MicPermissionCheckCallback,
            logger: AudioRecordBizHolder.RecordLogger
        ) {
            logger.log("MicPermissionCheckFragment -> request the mic permission, scene = $scene")
            ask(activity, callback, null)
        }

        private fun ask(activity: FragmentActivity, callback: MicPermissionCheckCallback, card: BizPermissionFloatCardView?) {
            val fragment = MicPermissionCheckFragment()
            fragment.callback = callback
            fragment.floatCard = card
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state; each call adds a new fragment under the same TAG.
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }
    }
}
