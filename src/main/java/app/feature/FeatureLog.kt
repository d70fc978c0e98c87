package app.feature

import android.util.Log

/**
 * 功能模块日志：enable 之后才写
 */
object FeatureLog {

  private const val TAG = "Feature"

  @Volatile
  private var enabled = false

  /** The object itself, for callers that reach it as an instance. */
  val instance: FeatureLog get() = this

  fun enable(enabled: Boolean) {
    this.enabled = enabled
  }

  fun log(msg: String) = info(msg)

  fun info(msg: String) {
    if (enabled) Log.i(TAG, msg)
  }

  fun error(msg: String) {
    if (enabled) Log.e(TAG, msg)
  }
}
