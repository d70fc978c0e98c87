package sdkconfig

/**
 * Stand-in for the network SDK's global settings: keeps what the app sets (cache, retry, log,
 * timeout, redirects) for the SDK's requests.
 */
object NetworkSettings {
    var cacheEnabled = false
        private set
    var retryEnabled = false
        private set
    var logEnabled = false
        private set
    var timeoutMillis = 0L
        private set
    var followRedirect = false
        private set

    fun setCacheEnabled(enabled: Boolean) { cacheEnabled = enabled }

    fun setRetryEnabled(enabled: Boolean) { retryEnabled = enabled }

    fun setLogEnabled(enabled: Boolean) { logEnabled = enabled }

    fun setTimeout(millis: Long) { timeoutMillis = millis }

    fun setFollowRedirect(follow: Boolean) { followRedirect = follow }
}
