/*
 * Periodically reports memory figures to the tracker while a remote toggle allows it. startTimer
 * replaces any running timer with a countdown that reports and then calls start() again when it
 * finishes. cancelTimer ends that loop. The single mTimer field is the only state the two methods
 * share.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.tools.utils.SimpleCountDownTimer

object MemoryDetectManager {

  private val mApolloToggle by lazy { ApolloProvider.getInstance().get("hhdriver_memory_detect_toggle") }
  /**
   * The interval comes from the toggle's experiment, in seconds, and defaults to 60. It is read
   * once and kept for the life of the process.
   */
  private val mIntervalTime by lazy { mApolloToggle.getExperiment().getParam("polling_interval_time", 60) }

  private var mTimer: SimpleCountDownTimer? = null

  /** 停止计时触发内存检测 */
  @JvmStatic
  fun cancelTimer() {
    mTimer?.cancel()
    mTimer = null
  }


  /** 开始内存检测计时，每个周期结束时上报内存状态并重新计时 */
  @JvmStatic
  fun startTimer() {
    cancelTimer()
    // If the toggle is off or the interval is zero or less, no timer is created, and any previous
    // timer has already been cancelled.
    if (mApolloToggle.allow() && mIntervalTime > 0) {
      // With the default of 60 seconds, this counts down 60000 ms and ticks every 1000 ms. The
      // ticks are ignored.
      mTimer = object : SimpleCountDownTimer(mIntervalTime * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
          reportMemoryState()
          start()
        }
      }
      mTimer?.start()
    }

  }

  private fun reportMemoryState() {
    val params = HashMap<String, Any?>()
    // Each reading is divided by 1048576 (1024×1024), so a reading of 2097152 is reported as 2.0.
    params["consume_mem"] = MemoryUtil.getUsedMemory() / 1048576.0
    params["avail_mem"] = MemoryUtil.getAvailableMemory() / 1048576.0
    params["total_mem"] = MemoryUtil.getTotalMemory() / 1048576.0
    params["current_page_name"] = ApplicationHolder.getInstance().getCurrentActivity()?.javaClass?.canonicalName
    Tracker2.getInstance().trackEvent("tech_hh_app_memory_state_bt", params)
  }
}
