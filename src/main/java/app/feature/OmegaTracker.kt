package app.feature

import com.didichuxing.omega.sdk.Omega

/**
 * 埋点统一入口
 */
object OmegaTracker {

  /**
   * 发送埋点
   *
   * @param eventId 埋点事件ID
   * @param mapTracks 埋点参数
   */
  fun trackEvent(
    eventId: String?,
    mapTracks: Map<String, Any>,
  ) {
    // A null eventId is passed through unchanged; no check happens here.
    Omega.trackEvent(eventId, mapTracks)
  }
}
