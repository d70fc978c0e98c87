/*
 * Configures the shared Tracker2 instance at startup: it builds an ApiClient from the application
 * context, hosts taken from PayConfigProvider and a params provider that queries AppInfoHolder,
 * sets it as the tracker's service, then adds a source_type parameter.
 */
package sdk.init

import android.app.Application
import markers.ApiMarker
import com.didi.sdk.business.api.ApiClient
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.api.Tracker2

/**
 *Omega SDK初始化类
 */
object SdkInitializer {

    // Virtual package name reported to the Omega SDK
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

    /**
     * Hosts are read once here while the client is built, so PayConfigProvider should already hold
     * them when this runs.
     */
    @ApiMarker
    @JvmStatic
    fun initialize(app: Application) {
        Tracker2.getInstance().setService(
            ApiClient.Builder().setContext(app)
                .setMasHost(PayConfigProvider.getInstance().masHost)
                .setOmegaHost(PayConfigProvider.getInstance().omegaHost)
                .setParamsProvider(object : ApiClient.ParamsProvider {
                    // Looked up on each call rather than captured, so later changes in
                    // AppInfoHolder are picked up.
                    override fun getCompanyId(): String {
                        return AppInfoHolder.getInstance().companyId
                    }

                    override fun getPackageName(): String {
                        return AppInfoHolder.getInstance().packageName
                    }

                    override fun getVirtualPackageName(): String {
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getToken(): String {
                        return ""
                    }
                })
                .build()
        )
        Tracker2.getInstance().putParam("source_type", 2)
    }
}
