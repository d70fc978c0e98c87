package config

import com.didichuxing.apollo.sdk.Apollo

/** Remote settings: a value of a toggle's experiment, or the default while the toggle is off. */
object ConfigManager {

    @JvmStatic
    fun getConfig(name: String, key: String, defaultValue: String): String {
        val toggle = Apollo.getToggle(name)
        return if (toggle.allow()) toggle.experiment.getParam(key, defaultValue) else defaultValue
    }
}
