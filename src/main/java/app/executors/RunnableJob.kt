/*
 * Holds either a Kotlin function or a Runnable, set by whichever constructor is used, and
 * execute() runs the one present.
 */
package app.executors

import logging.Logger

class RunnableJob {

    val runnable: Runnable?
    val jobFunction: (() -> Unit)?

    constructor(job: () -> Unit) {
        jobFunction = job
        runnable = null
    }

    /**
     * The job runs on the calling thread, and anything it throws reaches the caller.
     */
    fun execute() {
        if (runnable == null && jobFunction != null) jobFunction.invoke()
        else if (runnable != null && jobFunction == null) runnable.run()
        else Logger.log("you must set job or task.")
    }

    constructor(job: Runnable) {
        runnable = job
        jobFunction = null
    }
}
