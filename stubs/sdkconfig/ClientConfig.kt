package sdkconfig

/** Stand-in for the network SDK's client settings, as committed by [SdkClient.Options.commit]. */
data class ClientConfig(
    val autoRetry: Boolean = false,
    val sslEnabled: Boolean = false,
    val followRedirect: Boolean = false,
    val noProxy: Boolean = false,
    val host: String = "",
    val priority: Int = 0,
)
