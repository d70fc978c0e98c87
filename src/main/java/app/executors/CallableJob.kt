/*
 * Wraps either a Kotlin function or a Callable, chosen by constructor, so call() runs whichever
 * one was stored and returns its value.
 */
package app.executors

import java.util.concurrent.Callable
import logging.Logger

class CallableJob<T> {

    val callable: Callable<T>?
    val jobFunction: (() -> T)?

    constructor(job: () -> T) {
        jobFunction = job
        callable = null
    }

    /**
     * Any exception thrown by the stored job reaches the caller unchanged; null comes back from
     * the logging branch or when the job itself returns null.
     */
    fun call(): T? {
        return if (callable == null && jobFunction != null) jobFunction.invoke()
        else if (callable != null && jobFunction == null) callable.call()
        else {
            Logger.log("you must set job or task on Call.")
            null
        }
    }

    constructor(job: Callable<T>) {
        callable = job
        jobFunction = null
    }
}
