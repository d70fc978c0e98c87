/*
 * Supplies upgrade settings by reading user, app, location and language data from shared holder
 * singletons, and builds notification strings from string resources. Each getter reads the holders
 * at call time, so results follow current state rather than a stored snapshot. The notification
 * text depends on the context property, which uses the current activity when there is one.
 */
package upgrade

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.LauncherConfigs
import com.didi.sdk.business.api.LanguageHolder
import com.didi.sdk.business.api.LocationHolder
import com.didi.sdk.business.api.UserInfoHolder
import com.didi.sdk.business.upgrade.api.R

/**
 * 配置库适配器
 */
open class SimpleUpgradeConfigAdapter : UpgradeConfig2 {

    override fun getUpgradeInfo(): UpgradeInfo? = null

    override fun getUserId(): String? = UserInfoHolder.getInstance().userId

    override fun getPhone(): String? = UserInfoHolder.getInstance().phone

    override fun getChannelId(): String? = AppInfoHolder.getInstance().channelId

    override fun getVersionCode(): Int = AppInfoHolder.getInstance().versionCode

    override fun getTicket(): String? = UserInfoHolder.getInstance().ticket

    /**
     * A null business id gives 0, and any exception while reading or converting it is also caught
     * and turned into 0.
     */
    override fun getBusinessId(): Int = try {
            UserInfoHolder.getInstance().businessId?.toInt() ?: 0
        } catch (e: Throwable) {
            0
        }

    override fun getCityId(): String? = LocationHolder.getInstance().cityId

    /**
     * Without a location, both longitude and latitude come back as 0.0.
     */
    override fun getLongitude(): Double = LocationHolder.getInstance().location?.longitude ?: 0.0

    override fun getLatitude(): Double = LocationHolder.getInstance().location?.latitude ?: 0.0

    override fun getLanguage(): String? = LanguageHolder.getInstance().language

    override fun isDebuggable(): Boolean = AppInfoHolder.getInstance().isDebuggable

    /**
     * Falls back to the application context when there is no current activity; if both are null,
     * the !! throws NullPointerException.
     */
    override val context: Context
        get() = (ApplicationHolder.getInstance().currentActivity
                ?: ApplicationHolder.getInstance().appContext)!!

    override val apiHost: String
        get() = API_HOST

    override val activity: Activity?
        get() = ApplicationHolder.getInstance().currentActivity

    override val fragmentActivity: FragmentActivity?
        get() = LauncherConfigs.getInstance().getFragmentActivity()

    /**
     * The title resource is used as a format pattern, with the app's version name as its only
     * argument.
     */
    override fun getNotifyTitle(): String = String.format(context.resources.getString(R.string.hh_upgrade_notify_title), AppInfoHolder.getInstance().versionName)

    override fun getNotifyText(): String = context.resources.getString(R.string.hh_upgrade_notify_text)

    override fun getNotifyTicker(): String = context.resources.getString(R.string.hh_upgrade_notify_ticker)

    companion object {
        const val API_HOST = "https://apm.vendor.example"
    }
}
