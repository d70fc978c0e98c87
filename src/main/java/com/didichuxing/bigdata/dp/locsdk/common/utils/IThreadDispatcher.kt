package com.didichuxing.bigdata.dp.locsdk.common.utils

/** Runs tasks one after another on a worker thread of its own. */
interface IThreadDispatcher {
    /** Queues the task; tasks posted after stop() are dropped. */
    fun post(task: Runnable)

    /** Runs the block at once when called on this dispatcher's thread, else queues it. */
    fun dispatch(block: () -> Unit)

    fun stop()
}
