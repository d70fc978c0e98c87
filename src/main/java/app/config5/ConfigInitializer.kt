/*
 * Turns on network-wide caching, retries, logging and redirects with a fixed timeout, then
 * installs a new client config and sets its option fields.
 */
package app.config5

import sdkconfig.ClientConfig
import sdkconfig.NetworkSettings
import sdkconfig.SdkClient

object ConfigInitializer {
    fun configure() {
        NetworkSettings.apply {
            setCacheEnabled(true)
            setRetryEnabled(true)
            setLogEnabled(true)
            setTimeout(10000L)
            setFollowRedirect(true)
        }

        SdkClient.apply {
            setConfig(ClientConfig())
            options().autoRetry = true
            options().sslEnabled = true
            options().followRedirect = true
            options().noProxy = true
            options().host = "64:99fb::"
            options().priority = 1
            // The option writes come after setConfig and end with commit(), so this order is kept.
            options().commit()
        }
    }
}
