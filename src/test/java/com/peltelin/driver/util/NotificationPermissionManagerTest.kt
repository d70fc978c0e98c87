/*
 * Tests the notification-permission request against Robolectric activities, with notifications off
 * and the stored denial time reset to 0 before each test. A request is seen through the activity
 * shadow's last requested permission. deny answers it through onRequestPermissionsResult, after
 * which a positive time must be stored under KEY. tearDown takes each activity a test built
 * through pause, stop and destroy, and clears the toggle so that a switched-off state does not
 * carry into the next test.
 */
package com.peltelin.driver.util

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import com.didi.sdk.business.api.ComponentRouter
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.business.api.PermissionManager
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The notification-permission request: asked through the activity in front, then not again for 30 days after a denial. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The named storage where the denial time is kept; tests read it and also rewrite it to move
     * the last denial into the past.
     */
    private val storage = ComponentRouter.getInstance().getStorage("permission_storage_control")
    /**
     * One day in milliseconds, 86 400 000, used to shift the stored denial back.
     */
    private val day = 24 * 3600 * 1000L

    @Before
    fun notificationsOff() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Starts every test from 0, the value the switched-off test expects to find untouched when
        // nothing was asked.
        storage.putLong(KEY, 0L)
    }

    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    @After
    fun tearDown() {
        Apollo.clearToggle("hhdriver_notification_permission_toggle")
        activities.forEach { it.pause().stop().destroy() }
    }

    private fun activity() = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { activities += it }.get()

    /** Denies the request the activity was last asked, and returns when the denial was stored. */
    private fun deny(activity: ComponentActivity): Long {
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        return storage.getLong(KEY, 0L).also { assertTrue(it > 0) }
    }

    @Test
    fun requestAtStartWaitsForTheFirstActivity() {
        // The request is made before any activity exists, and deny reads the request from the
        // activity built afterwards, so the request must be held until an activity appears.
        NotificationPermissionManager.requestNotificationPermission()
        deny(activity())
    }

    @Test
    fun asksAgainOnlyThirtyDaysAfterADenial() {
        val activity = activity()
        NotificationPermissionManager.requestNotificationPermission()
        val deniedAt = deny(activity)
        val shadow = shadowOf(activity)
        // Asking right after the denial, and again with the denial moved back 29 days, leaves the
        // last requested permission the same object, so no new request reached the activity.
        val asked = shadow.lastRequestedPermission
        NotificationPermissionManager.requestNotificationPermission()
        storage.putLong(KEY, deniedAt - 29 * day)
        NotificationPermissionManager.requestNotificationPermission()
        assertTrue(asked === shadow.lastRequestedPermission)
        // With the denial moved back 31 days the request is made again, and its new denial stores
        // a time at or after the first one.
        storage.putLong(KEY, deniedAt - 31 * day)
        NotificationPermissionManager.requestNotificationPermission()
        assertTrue(deny(activity) >= deniedAt)
    }

    @Test
    fun switchOffOrNotificationsOnAskNothing() {
        val activity = activity()
        // With the toggle false, and then with notifications already enabled, no request reaches
        // the activity and the stored time stays 0.
        Apollo.setToggle("hhdriver_notification_permission_toggle", false, null)
        NotificationPermissionManager.requestNotificationPermission()
        Apollo.clearToggle("hhdriver_notification_permission_toggle")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        NotificationPermissionManager.requestNotificationPermission()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(0L, storage.getLong(KEY, 0L))
    }

    @Test
    fun twoRequestsWaitingTogetherAreEachAnswered() {
        val activity = activity()
        val shadow = shadowOf(activity)
        val answers = mutableListOf<Boolean>()
        val callback = object : PermissionApi.PermissionCallback {
            override fun onPermissionDenied(permissionResult: PermissionApi.PermissionResult) { answers += false }
            override fun onPermissionGranted(permissionResult: PermissionApi.PermissionResult) { answers += true }
        }
        // Both camera requests are issued before either is answered. Each denial is answered with
        // its own request code and must reach the callback, which gives two false answers.
        PermissionManager.getInstance().requestPermission(Manifest.permission.CAMERA, callback)
        val first = shadow.lastRequestedPermission
        PermissionManager.getInstance().requestPermission(Manifest.permission.CAMERA, callback)
        val second = shadow.lastRequestedPermission
        activity.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        activity.onRequestPermissionsResult(second.requestCode, second.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false, false), answers)
    }

    private companion object {
        const val KEY = "notification_local_time"
    }
}
