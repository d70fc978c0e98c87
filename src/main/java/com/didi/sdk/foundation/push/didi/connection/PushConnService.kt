package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * Keeps the push link: opens and closes it through the push SDK, and as a foreground service shows
 * the link state (-1 offline, 0 connecting, 1 connected) in its notification.
 */
class PushConnService : Service() {

    private val notification = PushConnStateNotification()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notification.updateNotification(intent?.getIntExtra(EXTRA_STATUS, 0) ?: 0, this)
        return START_STICKY
    }

    override fun onDestroy() {
        PushConnStateNotification.cancelNotification()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_STATUS = "push_conn_status"

        /** Offline: the link stays closed and the notification says so. */
        @JvmStatic
        @JvmOverloads
        fun connect(isOffline: Boolean = false): ComponentName? {
            DiPushCenter.notifyOfflineChanged(isOffline)
            val started = show(if (isOffline) -1 else 0)
            if (!isOffline) TPushManager.getInstance().connect()
            return started
        }

        @JvmStatic
        fun disconnect() {
            TPushManager.getInstance().disconnect()
            AppTools.getAppContext().let { it.stopService(Intent(it, PushConnService::class.java)) }
        }

        @JvmStatic
        fun forceReconnect() {
            TPushManager.getInstance().disconnect()
            show(0)
            TPushManager.getInstance().connect()
        }

        /** Drops the link and the service, then connects anew. */
        @JvmStatic
        fun reset() {
            disconnect()
            connect(false)
        }

        /** Shows the link state in the service's notification, starting the service when it is not running. */
        @JvmStatic
        fun show(status: Int): ComponentName? {
            val context = AppTools.getAppContext()
            val intent = Intent(context, PushConnService::class.java).putExtra(EXTRA_STATUS, status)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
            else context.startService(intent)
        }
    }
}
