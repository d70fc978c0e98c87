/*
 * Runs delayed tasks on one shared scheduler with two daemon threads named web-pool, created on
 * the first use of instance.
 */
package thread

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** The web parts' background threads, for delayed work. */
class ThreadPool private constructor() {

    /**
     * Daemon threads do not keep the process's JVM alive when only they remain.
     */
    private val executor = Executors.newScheduledThreadPool(2) { runnable ->
        Thread(runnable, "web-pool").apply { isDaemon = true }
    }

    fun schedule(task: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        executor.schedule(task, delay, unit)

    companion object {
        @JvmStatic
        val instance: ThreadPool by lazy { ThreadPool() }
    }
}
