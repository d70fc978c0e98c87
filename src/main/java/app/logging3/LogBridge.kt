/*
 * Forwards Apollo SDK logs to Tracker2: logApollo copies the log's params into an apollo_log
 * event, and logApolloError sends one key/value pair as apollo_error.
 */
package app.logging3

import com.didi.sdk.business.api.Tracker2
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

/**
 * 日志代理转发，将 ApolloLog/ApolloErrorLog 转发到内部埋点
 */
class LogBridge {

  companion object {

    @JvmStatic
    fun logApollo(log: ApolloLog) {
      val map = HashMap<String, Any>()
      val valLogData = log.params

      // Null or empty params still send apollo_log, with an empty map.
      if (valLogData != null && !valLogData.isEmpty()) {
        for (entry in valLogData) {
          val (key, value) = entry!!
          map[key!!] = value!!
        }
      }
      Tracker2.instance().track("apollo_log", "", map)
    }

    @JvmStatic
    fun logApolloError(log: ApolloErrorLog) {
      val key = log.key
      val value = log.value

      // If key or value is null, nothing is tracked.
      if (key != null && value != null) {
        val map = HashMap<String, Any>()
        map[key] = value
        Tracker2.instance().track("apollo_error", "", map)
      }
    }
  }
}
