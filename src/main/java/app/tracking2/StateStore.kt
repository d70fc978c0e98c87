package app.tracking2

import com.didichuxing.dfbasesdk.logupload2.twentysixwbgrl_2
import config.ConfigProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The APM tools' state (what JvmtiHelper saves) and their reports: each report goes to the log
 * upload service together with the state saved so far.
 */
class StateStore private constructor() {
    private val state = ConcurrentHashMap<String, Any>()

    fun report(params: Map<String, Any>) {
        twentysixwbgrl_2(ConfigProvider.getKey()).twentysixotyty(state + params)
    }

    companion object {
        @JvmField
        val store = StateStore()

        @JvmStatic
        fun save(values: Map<String, Any>) = store.state.putAll(values)
    }
}
