package com.didi.tools.ultron.loader

import android.content.Context
import oe0.BaseLogger
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.concurrent.thread

/**
 * Starts the native-library loader: keeps the logger, tracker and toggle it works with, then tells
 * the caller's callback and the listeners that init is done, on the calling thread or on its own.
 */
object UltronInitializer {

    data class Config(val logger: BaseLogger?, val tracker: EventTracker?, val toggle: FeatureToggle?)

    private const val TAG = "UltronInitializer"
    private val listeners = CopyOnWriteArraySet<UltronListener>()

    @Volatile
    var config: Config? = null
        private set

    fun initSync(context: Context, config: Config, callback: (() -> Unit)?) {
        this.config = config
        config.logger?.info(TAG, "init done for ${context.packageName}")
        callback?.invoke()
        listeners.forEach { it.onInitFinished() }
    }

    fun initAsync(context: Context, config: Config, callback: (() -> Unit)?) {
        thread(name = "ultron-init") { initSync(context, config, callback) }
    }

    fun addListener(listener: UltronListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: UltronListener) {
        listeners.remove(listener)
    }
}
