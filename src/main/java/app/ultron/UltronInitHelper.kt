/*
 * Builds the Ultron loader configuration and starts its initialization, either synchronously or
 * asynchronously. init creates a default event tracker that forwards to Omega, a feature toggle
 * backed by an Apollo experiment, and a logger that writes to a LoggerFactory logger. A
 * caller-supplied config keeps its own non-null parts; only its null parts get these defaults.
 * Each init call overwrites the two shared flags, and the async path runs only when both flags are
 * true. Listener registration passes straight through to UltronInitializer.
 */
package app.ultron

import android.content.Context
import android.util.Log
import com.didi.sdk.logging.LoggerFactory
import com.didi.tools.ultron.loader.EventTracker
import com.didi.tools.ultron.loader.FeatureToggle
import com.didi.tools.ultron.loader.UltronInitializer
import com.didi.tools.ultron.loader.UltronListener
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import oe0.BaseLogger

object UltronInitHelper {

    /**
     * Overwritten on every init call with the caller's isAsyncInit flag.
     */
    var initAsyncParame: Boolean = false
    /**
     * Overwritten on every init call from CacheSettings, so it reflects the cache setting at the
     * time of the last init.
     */
    var enableAsync: Boolean = false

    /**
     * @param context Context
     * @param config UltronInitializer.Config? config
     * @param isAsyncInit Boolean 是否异步初始化 SO
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun init(context: Context, config: UltronInitializer.Config? = null, isAsyncInit: Boolean = false, initFinishedCallback: (() -> Unit)? = null) {
        val begin = System.currentTimeMillis()
        enableAsync = CacheSettings.isCacheEnabled(context)
        initAsyncParame = isAsyncInit
        var ultronConfig: UltronInitializer.Config

        val tracker = object : EventTracker {
            override fun track(key: String, info: Map<String, Any?>) {
                Omega.trackEvent(key, info)
            }
        }
        val toggle = object : FeatureToggle {
            override fun isEnabled(key: String): Boolean {
                // Every key reads the same "app_ultron_so" toggle, so when that toggle is not
                // allowed, all features report disabled.
                val toggle = Apollo.getToggle("app_ultron_so", true)
                if (!toggle.allow()) return false
                // A missing param defaults to 1, so when the toggle is allowed a key counts as
                // enabled unless its param is set to another value, such as 0.
                return toggle.getExperiment().getParam(key, 1) == 1
            }
        }

        val logger = object : BaseLogger(3) {
            private val logger = LoggerFactory.getLogger(DEBUG_TAG, "ultron")
            // The tag argument is ignored; every level writes to the single logger created above.
            override fun debug(tag: String, msg: String, vararg throwables: Throwable) {
                logger.debug(formatMessage(throwables, msg))
            }

            override fun verbose(tag: String, msg: String, vararg throwables: Throwable) {
                logger.error(formatMessage(throwables, msg))
            }

            override fun info(tag: String, msg: String, vararg throwables: Throwable) {
                logger.info(formatMessage(throwables, msg))
            }

            override fun error(tag: String, msg: String, vararg throwables: Throwable) {
                logger.error(formatMessage(throwables, msg))
            }

            override fun warn(tag: String, msg: String, vararg throwables: Throwable) {
                logger.warn(formatMessage(throwables, msg))
            }

            private fun formatMessage(throwables: Array<out Throwable>, msg: String): String {
                var message = msg
                // Only the first throwable is used, so any further throwables are dropped; for
                // example, "load" with one exception becomes "load error:" followed by its stack
                // trace.
                if (throwables.isNotEmpty()) {
                    message += " error:" + Log.getStackTraceString(throwables[0])
                }
                return message
            }
        }

        if (config == null) {
            ultronConfig = UltronInitializer.Config(
                logger , tracker, toggle
            )
        } else {
            // Only the null fields of the supplied config are replaced with the defaults; its
            // non-null fields are kept as they are.
            ultronConfig = config.copy(
                logger = config.logger ?: logger,
                tracker = config.tracker ?: tracker,
                toggle = config.toggle ?: toggle
            )
        }

        logger.debug("{ultron_opt_IOThread}", "enableAsyncCache is $enableAsync")
        // With isAsyncInit true but the cache disabled, this still takes the initSync path.
        if (isAsyncInit && enableAsync) {
            UltronInitializer.initAsync(context, ultronConfig,initFinishedCallback)
        } else {
            UltronInitializer.initSync(context, ultronConfig,initFinishedCallback)
        }
        // The measured time covers only the span until the chosen init call returns on the calling
        // thread.
        val end = System.currentTimeMillis()
        logger.debug("{ultron_opt_IOThread}", "ultron init UI_Thread cost: " + (end - begin) + " ms")
    }

    /**
     * Unlike init, this method is not synchronized.
     */
    fun registerListener(listener: UltronListener) {
        UltronInitializer.addListener(listener)
    }

    fun unregisterListener(listener: UltronListener) {
        UltronInitializer.removeListener(listener)
    }


    private const val DEBUG_TAG = "Ultron"
}
