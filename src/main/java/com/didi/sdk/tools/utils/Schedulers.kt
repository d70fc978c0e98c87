package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import app.executor.config.ExecutorConfig
import com.didi.sdk.business.api.ApplicationHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's threads: the main thread's handler, and background pools for quick async work, a
 * secondary (CPU) pool, worker (IO) jobs and delayed jobs. The CPU pool's size, the IO pool's
 * limit and their threads' keep-alive come from the executor settings saved at the last start
 * ([ExecutorConfig]).
 */
class Schedulers private constructor() {

    /** Cancels a runnable posted to the main thread. */
    fun removeRunnable(runnable: Runnable) = handler().removeCallbacks(runnable)

    companion object {
        @JvmField
        val instance = Schedulers()

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val async by lazy { Executors.newCachedThreadPool(named("async")) }
        private val settings by lazy {
            ApplicationHolder.getInstance().appContext?.let { ExecutorConfig.loadConfigFromPrefs(it) }
                ?: ExecutorConfig.defaultConfig()
        }
        private val secondary by lazy {
            val cores = settings.cpuCoreOpt.takeIf { it > 0 } ?: Runtime.getRuntime().availableProcessors()
            ThreadPoolExecutor(cores, cores, settings.keepAliveTime, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(), named("secondary")).apply { allowCoreThreadTimeOut(true) }
        }
        private val worker by lazy {
            ThreadPoolExecutor(0, settings.ioMaxSize.coerceAtLeast(1), settings.keepAliveTime, TimeUnit.MILLISECONDS,
                SynchronousQueue(), named("worker"), ThreadPoolExecutor.CallerRunsPolicy())
        }
        private val scheduled by lazy { Executors.newScheduledThreadPool(1, named("scheduled")) }

        private fun named(prefix: String): ThreadFactory {
            val count = AtomicInteger()
            return ThreadFactory { r -> Thread(r, "$prefix-${count.incrementAndGet()}").apply { isDaemon = true } }
        }

        @JvmStatic
        fun handler(): Handler = mainHandler

        @JvmStatic
        fun asyncExecutor(): ExecutorService = async

        @JvmStatic
        fun secondaryExecutor(): ExecutorService = secondary

        @JvmStatic
        fun workerExecutor(): ExecutorService = worker

        @JvmStatic
        fun scheduledExecutor(): ScheduledExecutorService = scheduled

        /** Runs in the background. */
        @JvmStatic
        fun execute(runnable: Runnable) = async.execute(runnable)

        /** Runs on the main thread, later. */
        @JvmStatic
        fun post(runnable: Runnable) = mainHandler.post(runnable)

        @JvmStatic
        fun postDelayed(runnable: Runnable, delayMillis: Long) = mainHandler.postDelayed(runnable, delayMillis)

        @JvmStatic
        fun removeCallbacks(runnable: Runnable) = mainHandler.removeCallbacks(runnable)

        /** Runs on the main thread: at once when called there, else posted. */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
        }
    }
}
