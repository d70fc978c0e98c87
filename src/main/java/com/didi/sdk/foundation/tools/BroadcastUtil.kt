package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Broadcasts inside the app: sent only to the app's own package, received by receivers that
 * other apps cannot reach.
 */
object BroadcastUtil {

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        val context = AppTools.getAppContext()
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    @JvmStatic
    fun sendBroadcast(action: String) = sendBroadcast(Intent(action))

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, action: String) {
        val context = AppTools.getAppContext()
        val filter = IntentFilter(action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Before Android 13 only senders holding the app's own signature permission reach it.
            context.registerReceiver(receiver, filter, INTERNAL_PERMISSION, null)
        }
    }

    private const val INTERNAL_PERMISSION = "com.peltelin.driver.permission.INTERNAL_BROADCAST"
}
