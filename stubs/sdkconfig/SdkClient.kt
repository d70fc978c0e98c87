package sdkconfig

/**
 * Stand-in for the network SDK's client: options are edited, then commit() makes them the client's
 * config, which [config] hands out.
 */
object SdkClient {
    @Volatile
    var config = ClientConfig()
        private set
    private var options = Options()

    fun setConfig(newConfig: ClientConfig) {
        config = newConfig
        options = Options(newConfig)
    }

    fun options(): Options = options

    class Options(from: ClientConfig = ClientConfig()) {
        var autoRetry = from.autoRetry
        var sslEnabled = from.sslEnabled
        var followRedirect = from.followRedirect
        var noProxy = from.noProxy
        var host = from.host
        var priority = from.priority

        fun commit() {
            config = ClientConfig(autoRetry, sslEnabled, followRedirect, noProxy, host, priority)
        }
    }
}
