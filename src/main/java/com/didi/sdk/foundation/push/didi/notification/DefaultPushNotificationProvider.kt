/*
 * Builds the notification shown for each push connection state. The text comes from the content of
 * the push manager's options payload, and the code falls back to a bundled string resource when
 * that text is empty or when the options, payload or content is null. Each create method reads the
 * content again on every call, so newer options apply to the next notification.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import dispatch.PushDetails
import app.push.dispatch.PushManager
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil

open class DefaultPushNotificationProvider : PushNotificationProvider {

    /**
     * Returns null as soon as the options or their payload is missing. It is recomputed on each
     * access rather than cached.
     */
    private val pushContent: PushDetails.Content?
        get() {
            val details = PushManager.getInstance().getOptions() ?: return null
            val payload = details.getPayload() ?: return null
            return payload.getContent()
        }

    override fun createConnectingNotification(): Notification? {
        val content = pushContent
        // The non-null assertion in the else branch depends on TextUtil.isEmpty treating a null
        // text as empty. The same check-then-use pattern is repeated in the two methods below.
        return if (TextUtil.isEmpty(content?.connectingText)) {
            NotificationUtil.buildNotification(
                R.string.push_notification_connecting_content,
                false
            )
        } else NotificationUtil.buildNotification(content?.connectingText!!, false)
    }

    override fun createConnectedNotification(): Notification? {
        val content = pushContent
        return if (TextUtil.isEmpty(content?.connectedText)) {
            NotificationUtil.buildNotification(
                R.string.push_notification_connected_content,
                false
            )
        } else NotificationUtil.buildNotification(content?.connectedText!!, false)
    }

    override fun createOfflineNotification(): Notification? {
        val content = pushContent
        return if (TextUtil.isEmpty(content?.offlineText)) {
            NotificationUtil.buildNotification(
                R.string.push_notification_offline_content,
                false
            )
        } else NotificationUtil.buildNotification(content?.offlineText!!, false)
    }
}
