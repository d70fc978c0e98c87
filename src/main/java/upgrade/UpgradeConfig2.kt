package upgrade

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * What the upgrade check asks of the app: who and where the driver is, the app's version and
 * channel, where to show its dialogs and the texts of its download notification.
 */
interface UpgradeConfig2 {
    fun getUpgradeInfo(): UpgradeInfo?
    fun getUserId(): String?
    fun getPhone(): String?
    fun getChannelId(): String?
    fun getVersionCode(): Int
    fun getTicket(): String?
    fun getBusinessId(): Int
    fun getCityId(): String?
    fun getLongitude(): Double
    fun getLatitude(): Double
    fun getLanguage(): String?
    fun isDebuggable(): Boolean
    val context: Context
    val apiHost: String
    val activity: Activity?
    val fragmentActivity: FragmentActivity?
    fun getNotifyTitle(): String
    fun getNotifyText(): String
    fun getNotifyTicker(): String
}
