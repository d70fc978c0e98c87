/*
 * Settings for the executors come from a remote toggle and can be cached locally. loadApolloConfig
 * reads the toggle's experiment parameters. saveToPrefs writes that result to shared preferences,
 * and loadConfigFromPrefs reads it back later. Every path falls back to the values in
 * defaultConfig when a key is missing or a read throws. Remote parameter names such as "ioMaxSize"
 * differ from the preference keys such as "io_max_size".
 */
package app.executor.config

import android.content.Context
import app.executor.log.ExecutorLogger
import com.didichuxing.apollo.sdk.Apollo

object ExecutorConfig {

    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    /**
     * This name is used both as the preferences file name and as the remote toggle name.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"

    fun saveToPrefs(context: Context) {
        val newConfig = loadApolloConfig()
        ExecutorLogger.debug("save to sp : $newConfig")
        // apply() commits asynchronously, so a loadConfigFromPrefs call made right after this may
        // still see the previous values.
        context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit()
            .putInt(KEY_CPU_CORE_OPT, newConfig.cpuCoreOpt)
            .putInt(KEY_IO_MAX_SIZE, newConfig.ioMaxSize)
            .putInt(KEY_CPU_CACHE_SIZE, newConfig.cpuCacheSize)
            .putLong(KEY_KEEP_ALIVE_TIME, newConfig.keepAliveTime)
            .putBoolean(KEY_TRACE, newConfig.trace)
            .putInt(KEY_CPU_P, newConfig.cpuPriority)
            .putInt(KEY_IO_P, newConfig.ioPriority)
            .putInt(KEY_STRATEGY, newConfig.strategy)
            .apply()
    }

    /**
     * These defaults are repeated as fallback arguments in both loaders, so a change here must be
     * made there too.
     */
    fun defaultConfig(): ExecutorSettings {
        return ExecutorSettings(
            cpuCoreOpt = -1,
            ioMaxSize = 128,
            cpuCacheSize = 128,
            keepAliveTime = 15000L,
            trace = false,
            cpuPriority = -1,
            ioPriority = -1,
            strategy = -1
        )
    }


    fun loadConfigFromPrefs(context: Context): ExecutorSettings {
        val settings = try {
            val pref = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // Each missing key yields its own default, so preferences that were never saved
            // produce exactly defaultConfig().
            val cpuCoreOpt = pref.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSizeOpt = pref.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSizeOpt = pref.getInt(KEY_CPU_CACHE_SIZE, 128)
            val keepAliveTimeOpt = pref.getLong(KEY_KEEP_ALIVE_TIME, 15000L)
            val trace = pref.getBoolean(KEY_TRACE, false)
            val cpuPriority = pref.getInt(KEY_CPU_P, -1)
            val ioPriority = pref.getInt(KEY_IO_P, -1)
            val strategy = pref.getInt(KEY_STRATEGY, -1)
            // Arguments are positional, so their order must match the ExecutorSettings
            // constructor's parameter order.
            ExecutorSettings(
                cpuCoreOpt,
                ioMaxSizeOpt,
                cpuCacheSizeOpt,
                keepAliveTimeOpt,
                trace,
                cpuPriority,
                ioPriority,
                strategy
            ).apply {
                ExecutorLogger.debug("readFromSp: $this")
            }
        } catch (e: Exception) {
            // A failure while reading any single key replaces the whole result with the defaults,
            // not only that field.
            ExecutorLogger.error("getConfigSP failed ${e.message}")
            defaultConfig()
        }
        return settings
    }

    // Reads the remote toggle; falls back to the defaults when it is off or fails.
    fun loadApolloConfig(): ExecutorSettings {
        return try {
            val toggle = Apollo.getToggle(SP_CONFIG_NAME)
            if (toggle.allow()) {
                val experiment = toggle.experiment
                val cpuCoreOpt = experiment.getParam("cpuCoreOpt", -1)
                val ioMaxSize = experiment.getParam("ioMaxSize", 128)
                val cpuCacheSize = experiment.getParam("cpuCacheSize", 128)
                val keepAliveTime = experiment.getParam("keepAliveTime", 15000L)
                // Trace arrives as an integer, and any nonzero value turns it on, so 1 and -1 both
                // give true.
                val trace = experiment.getParam("trace", 0) != 0
                val cpuPriority = experiment.getParam("cpuPriority", -1)
                val ioPriority = experiment.getParam("ioPriority", -1)
                val strategy = experiment.getParam("strategy", -1)
                ExecutorSettings(
                    cpuCoreOpt,
                    ioMaxSize,
                    cpuCacheSize,
                    keepAliveTime,
                    trace,
                    cpuPriority,
                    ioPriority,
                    strategy
                )
            } else {
                // When the toggle is off, no parameters are read at all.
                defaultConfig()
            }
        } catch (e: Exception) {
            ExecutorLogger.error("Apollo getConfig error: ${e.message}")
            defaultConfig()
        }
    }
}
