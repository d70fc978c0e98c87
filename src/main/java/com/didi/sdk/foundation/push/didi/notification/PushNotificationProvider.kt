package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import markers.MarkerAnnotation

/** Builds the push link's notifications; one found by the service loader replaces the default. */
@MarkerAnnotation
interface PushNotificationProvider {

    fun createConnectingNotification(): Notification?

    fun createConnectedNotification(): Notification?

    fun createOfflineNotification(): Notification?
}
