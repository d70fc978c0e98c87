package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * A named worker thread. A task that throws is handed to the exception handler, and the thread goes
 * on with the next task.
 */
class DLocationThreadDispatcher(val name: String) : IThreadDispatcher {
    @Volatile
    private var thread: Thread? = null
    @Volatile
    private var exceptionHandler: ((Thread, Throwable) -> Unit)? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, name).apply { isDaemon = true; thread = this }
    }

    fun setExceptionHandler(handler: (Thread, Throwable) -> Unit) {
        exceptionHandler = handler
    }

    override fun post(task: Runnable) {
        try {
            executor.execute {
                try {
                    task.run()
                } catch (t: Throwable) {
                    exceptionHandler?.invoke(Thread.currentThread(), t)
                }
            }
        } catch (e: RejectedExecutionException) {
            // stopped: the task is dropped
        }
    }

    override fun dispatch(block: () -> Unit) {
        if (Thread.currentThread() === thread) block() else post(Runnable(block))
    }

    override fun stop() {
        executor.shutdown()
    }
}
