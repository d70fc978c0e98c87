/*
 * Asks for the notification permission on Android 13 and above, but only when several checks pass.
 * The master switch must be on, notifications must still be off, and no denial can have been
 * recorded in the last 30 days. A denial stores its time in the "permission_storage_control"
 * storage route. Later calls read that time back to hold off further requests. A grant only logs
 * and stores nothing, so the permission-enabled check is what stops repeat requests after a grant.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.ComponentRouter
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.NotificationSwitch
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.RouteRegistry
import com.didi.sdk.foundation.tools.NotificationUtil

object NotificationPermissionManager {

  const val TAG = "MainPermissionManager -> "

  /**
   * 3600 * 24 * 30 is an Int, 2592000. Multiplying by 1000L makes the result a Long, 2592000000
   * ms, which would overflow an Int.
   */
  private const val EXPIRED_DURATION_NOTIFICATION: Long = 3600 * 24 * 30 * 1000L //3600S * 24小时 * 30天
  /**
   * The storage route is looked up once, when this object is first used.
   */
  private val permissionStorage: RouteRegistry.Route = ComponentRouter.getInstance().getStorage("permission_storage_control")

  /**
   * 请求通知权限,自动过滤无需获取场景
   * 1.当前系统android 13 以上
   * 2.总开关
   * 3.当前未获得通知权限
   * 4.距离上次拒绝已满30天
   */
  @JvmStatic
  fun requestNotificationPermission() {
    // API level 33 is Android 13, the first release where notifications need a runtime permission.
    if (Build.VERSION.SDK_INT < 33) return

    val isEnable = NotificationSwitch.getInstance().isEnabled()
    // 总开关控制通知
    if (!isEnable) return

    if (NotificationUtil.areNotificationsEnabled()) {
      return
    }
    val currentTime = System.currentTimeMillis()
    val preTime = getNotificationTime()
    // A stored 0 means no denial has been recorded, so the request goes ahead. For example, a
    // denial 10 days ago gives a gap of about 864000000 ms, which is below the limit, so the
    // method returns.
    if (preTime > 0 && currentTime - preTime < EXPIRED_DURATION_NOTIFICATION) {
      return //上次拒绝后30天内不再申请
    }

    PermissionManager.getInstance().requestPermission(
      PermissionManager.getInstance().getPermissionProvider().getNotificationPermission(),
      object : PermissionApi.PermissionCallback {
        override fun onPermissionDenied(permissionResult: PermissionApi.PermissionResult?) {
          // 权限申请失败
          setNotificationTime(System.currentTimeMillis())
          LogManager.l().info(TAG, "notification permission：onPermissionDenied")
        }

        override fun onPermissionGranted(permissionResult: PermissionApi.PermissionResult?) {
          // 权限申请成功
          LogManager.l().info(TAG, "notification permission：onPermissionGranted")
        }
      })
  }

  /**
   * 记录Notification申请时间
   */
  private fun setNotificationTime(time: Long) {
    permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
  }

  /**
   * 获取Notification申请时间
   */
  private fun getNotificationTime(): Long = permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0L)

  private const val KEY_TIME_NOTIFICATION = "notification_local_time"
}
