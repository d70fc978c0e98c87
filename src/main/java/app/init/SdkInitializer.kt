/*
 * Registers a BusinessConfig.Provider with the BusinessApiProvider singleton. The type and app
 * info come from fixed or utility values, while the id and pay host are read from their singletons
 * on each call, so they reflect the state at the time the SDK asks.
 */
package app.init

import android.app.Application
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.BusinessApiProvider
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.PayConfigProvider
import util.AppUtil

object SdkInitializer {
    @JvmStatic
    fun init(app: Application) {
        BusinessApiProvider.getInstance().setConfig(object : BusinessConfig.Provider {
            override fun getType(): Int = 2

            override fun getAppInfo(): String = AppUtil.getAppInfo()

            override fun getFormattedId(): String {
                // The id is placed between fixed prefix and suffix parts, e.g. id "abc" gives
                // "101-abc-001".
                return String.format(
                    "101-%s-001",
                    AppInfoHolder.getInstance().getId()
                )
            }

            override fun getPayHost(): String =
                PayConfigProvider.getInstance().getPayHost()
        })
    }
}
