package download.log

import com.didichuxing.omega.sdk.Omega

/** Reports of the package-download module: each an Omega event with its type and values. */
class LogEvent {
    class Builder(type: Int) {
        private val values = hashMapOf<String, Any>("type" to type)

        fun put(key: String, value: Any): Builder = apply { values[key] = value }

        fun report() = Omega.trackEvent(EVENT_ID, values)
    }

    companion object {
        const val EVENT_ID = "pkg_download_log"
    }
}
