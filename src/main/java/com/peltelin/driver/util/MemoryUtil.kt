package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.ApplicationHolder

/** Memory figures in bytes: the app's Java heap in use, and the device's free and total memory. */
object MemoryUtil {

  fun getUsedMemory(): Long = Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() }

  fun getAvailableMemory(): Long = memoryInfo().availMem

  fun getTotalMemory(): Long = memoryInfo().totalMem

  private fun memoryInfo() = ActivityManager.MemoryInfo().also {
    val context = ApplicationHolder.getInstance().appContext
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
  }
}
