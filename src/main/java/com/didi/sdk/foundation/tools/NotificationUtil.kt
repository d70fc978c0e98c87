/*
 * Builds status notifications and cancels them by id, all through the app context from AppTools.
 * Both build overloads end in the String one. That overload first creates the single
 * low-importance channel on Android 8 and later, then builds the notification on it. The
 * notification is returned but not posted, so the caller posts it and later passes that id to
 * cancelNotification.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** Builds the app's status notifications (titled with the app's name) and cancels them. */
object NotificationUtil {

    /**
     * Every notification built here uses this one channel, and the channel's visible name is the
     * app's name.
     */
    private const val CHANNEL_ID = "app_status"

    @JvmStatic
    fun buildNotification(@StringRes contentRes: Int, autoCancel: Boolean): Notification =
        buildNotification(AppTools.getAppContext().getString(contentRes), autoCancel)

    @JvmStatic
    fun buildNotification(content: String, autoCancel: Boolean): Notification {
        val context = AppTools.getAppContext()
        // Channels exist only from Android 8 (O) on. Creating one with an id that already exists
        // makes no second channel, so each build may call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager(context).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, AppTools.getAppName(), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // applicationInfo.icon is 0 when the app declares no icon. The system sync icon is then
        // used, because a notification needs a small icon.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_sync)
            .setContentTitle(AppTools.getAppName())
            .setContentText(content)
            .setAutoCancel(autoCancel)
            .build()
    }

    /** Whether the user lets the app post notifications. */
    @JvmStatic
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(AppTools.getAppContext()).areNotificationsEnabled()

    /**
     * Removes the notification posted under this id; an id with nothing showing changes nothing.
     */
    @JvmStatic
    fun cancelNotification(id: Int) = manager(AppTools.getAppContext()).cancel(id)

    private fun manager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
