/*
 * Keeps the push connection service in the foreground with a notification that matches the
 * connection state, and broadcasts whether the link is online or offline. updateNotification maps
 * a status code to one of three show methods. Each show method first checks
 * DiPushCenter.isConnected() and moves to the connected or connecting path when the live state
 * disagrees with the code, so the displayed state follows the actual connection. Every
 * notification uses one shared id, so each update replaces the previous one, and
 * cancelNotification removes it.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil
import spi.ServiceLoader

class PushConnStateNotification {

    /**
     * Resolved once per instance on first use. It falls back to the default provider when the
     * loader yields null.
     */
    private val provider: PushNotificationProvider by lazy {
        ServiceLoader.load(PushNotificationProvider::class.java).first()
            ?: DefaultPushNotificationProvider()
    }

    /**
     * Maps -1 to offline, 0 to connecting and 1 to connected; any other value is treated as
     * connecting. For example, status 1 while DiPushCenter reports no connection goes from
     * showConnectedNotification to showConnectingNotification, so the connecting text is shown and
     * the offline broadcast is sent.
     */
    fun updateNotification(status: Int, pushConnService: Service) {
        // send notification
        when (status) {
            -1 -> showDisconnectedNotification(pushConnService)
            0 -> showConnectingNotification(pushConnService)
            1 -> showConnectedNotification(pushConnService)
            else -> showConnectingNotification(pushConnService)
        }
    }

    private fun showConnectingNotification(pushConnService: Service) {
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(pushConnService)
            return
        }

        val notification = provider.createConnectingNotification()
        if (notification != null) {
            try {
                startForegroundSafely(pushConnService, notification, "showConnectingNotification")
            } catch (e: Exception) {
                Tracker2.getTracker().trackError("PushConnStateNotification", e)
                SpiDepsApi.logError(logTag, "Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        // Runs even when the provider returned null or startForeground failed. The connecting
        // state counts as offline for listeners.
        sendOfflineBroadcast()
    }

    private fun showConnectedNotification(pushConnService: Service) {
        if (!DiPushCenter.isConnected()) {
            showConnectingNotification(pushConnService)
            return
        }
        val notification = provider.createConnectedNotification()
        if (notification != null) {
            try {
                startForegroundSafely(pushConnService, notification, "showConnectedNotification")
            } catch (e: Exception) {
                Tracker2.getTracker().trackError("PushConnStateNotification", e)
                SpiDepsApi.logError(logTag, "Failed to showConnectedNotification." + e.localizedMessage)
            }
        }
        sendOnlineBroadcast()
    }

    /**
     * The offline notification is shown only while not connected. A live connection sends control
     * to the connected path instead.
     */
    private fun showDisconnectedNotification(pushConnService: Service) {
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(pushConnService)
            return
        }
        val notification = provider.createOfflineNotification()
        if (notification != null) {
            try {
                startForegroundSafely(pushConnService, notification, "showDisconnectedNotification")
            } catch (e: Exception) {
                Tracker2.getTracker().trackError("PushConnStateNotification", e)
                SpiDepsApi.logError(logTag, "Failed to showDisconnectedNotification." + e.localizedMessage)
            }
        }
        sendOfflineBroadcast()
    }

    /**
     * Catches, logs and swallows any exception from startForeground, so the calling show method
     * always goes on to send its broadcast.
     */
    private fun startForegroundSafely(service: Service, notification: Notification, from: String) {
        SpiDepsApi.logInfo(logTag, "$from: startForeground")
        try {
            // From API 34, startForeground takes a service type, and declaring a type without its
            // runtime permission makes the system throw. DATA_SYNC is therefore always set, and
            // location, microphone and camera are added only when their permission is granted. For
            // example, with fine location granted and the other two denied, the type is DATA_SYNC
            // or LOCATION.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val hasLocationPermission = ContextCompat.checkSelfPermission(
                    service.application,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val hasAudioPermission = ContextCompat.checkSelfPermission(
                    service.application,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                val hasCameraPermission = ContextCompat.checkSelfPermission(
                    service.application,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

                var serviceType =
                    android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC

                if (hasLocationPermission) {
                    serviceType = serviceType or android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                }

                if (hasAudioPermission) {
                    serviceType = serviceType or android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                }

                if (hasCameraPermission) {
                    serviceType = serviceType or android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                }

                service.startForeground(
                    notificationId,
                    notification,
                    serviceType
                )
            } else {
                // Below API 34 the two-argument overload is used, so no type bits are passed.
                service.startForeground(notificationId, notification)
            }
        } catch (e: Exception) {
            LogManager.getLogger().logError(logTag, "$from: startForeground exception = $e")
        }
    }

    private fun sendOfflineBroadcast() {
        // Listeners for the connection state receive these action strings; the online action is
        // sent only from the connected path.
        BroadcastUtil.sendBroadcast("action_link_state_offline")
    }

    private fun sendOnlineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_online")
    }

    private fun isProcessPerfEnabled(): Boolean {
       return ConfigCenter.getInstance().getBoolean("hhdriver_push_notification_process_perf", false).get()
    }

    companion object {
        const val logTag = "PushNotification -> "

        /**
         * Derived from the class object's hash, so it stays fixed for the life of the process.
         * startForeground and cancelNotification both use it, which lets the cancel reach the
         * foreground notification.
         */
        @JvmStatic
        val notificationId: Int = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun cancelNotification() {
            NotificationUtil.cancelNotification(notificationId)
        }
    }

}
