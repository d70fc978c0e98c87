package app.config

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo

/**
 * The APM tools' config (JVMTI agent, class coverage): the switch and the blocked ABIs come from
 * the Apollo toggle [TOGGLE] (off unless a setting allows it), the version from the app's build.
 */
object ConfigHolder {
    const val TOGGLE = "apm_jvmti_config"

    @JvmField
    val config = Config()

    @JvmField
    val versionInfo = VersionInfo()

    @JvmStatic
    fun isEnabled(): Boolean = config.enabled

    @JvmStatic
    fun getBlockedAbis(): List<String> = config.blockedAbis

    class Config {
        var enabled = false
        var blockedAbis: List<String> = emptyList()

        fun load(context: Context) {
            val toggle = Apollo.getToggle(TOGGLE)
            enabled = toggle.allow()
            blockedAbis = toggle.experiment.getParam("blocked_abis", "").split(',').filter { it.isNotBlank() }
            versionInfo.version =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }
    }

    class VersionInfo {
        var version = ""
    }
}
