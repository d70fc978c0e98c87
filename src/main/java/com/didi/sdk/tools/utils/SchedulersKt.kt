/*
 * Extension functions hand a Runnable, Callable or Kotlin function to one of the targets reached
 * through Schedulers: the async, secondary or worker executors, a scheduled executor, or a
 * handler. Most of them forward to a single call on that target and turn a function into a
 * Runnable where one is needed. When the receiver is nullable and the call is wrapped in ?.let, a
 * null receiver schedules nothing and yields null. The repost helpers first remove pending handler
 * entries for the same Runnable or function token, then post again.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * submit returns a Future, and a failure in the task is held in that Future instead of reaching
 * the executor's thread.
 */
fun Runnable?.submitRunnable() = this?.let { Schedulers.asyncExecutor().submit(it) }

fun <T> Callable<T>?.submitCallable() = this?.let { Schedulers.asyncExecutor().submit(it) }

fun (() -> Unit).submitFunction() = Schedulers.asyncExecutor().submit { invoke() }

fun Runnable?.submitRunnableAlt() = this?.let { Schedulers.secondaryExecutor().submit(it) }

fun <T> Callable<T>?.submitCallableAlt() = this?.let { Schedulers.secondaryExecutor().submit(it) }

fun (() -> Unit).submitFunctionAlt() = Schedulers.secondaryExecutor().submit { invoke() }

// Posted with the function as its token, so removeFunctionCallbacks finds it.
@JvmOverloads
fun (() -> Unit).postFunctionDelayed(delay: Long? = 0L) =
    Schedulers.handler().postAtTime({ invoke() }, this, SystemClock.uptimeMillis() + (delay ?: 0L))

/**
 * execute returns nothing, so unlike the submit variants the caller gets no handle to cancel or
 * wait on the work.
 */
fun (() -> Unit).executeFunction() = Schedulers.secondaryExecutor().execute { invoke() }

@JvmOverloads
fun Runnable?.postRunnableDelayed(delay: Long? = 0L) = this?.let {
    Schedulers.handler()
        .postDelayed(it, delay ?: 0L)
}

/**
 * Removing before posting leaves at most one pending run from this path: a call with 100 at t=0
 * and another at t=50 give one run near t=150.
 */
@JvmOverloads
fun Runnable?.repostRunnableDelayed(delay: Long? = 0L) = this?.let {
    Schedulers.run {
        handler().removeCallbacks(it)
        handler().postDelayed(it, delay ?: 0L)
    }
}

/**
 * Tokens match by identity, so only posts made with this same function instance are removed.
 */
@JvmOverloads
fun (() -> Unit).removeFunctionCallbacks() =
    Schedulers.handler().removeCallbacksAndMessages(this)

@JvmOverloads
fun (() -> Unit).repostFunctionDelayed(delay: Long? = 0L): Boolean {
    removeFunctionCallbacks()
    return postFunctionDelayed(delay)
}

fun Runnable?.executeRunnableAsync() = this?.let { Schedulers.asyncExecutor().execute(it) }

fun (() -> Unit).executeFunctionAsync() = Schedulers.asyncExecutor().execute { invoke() }

fun Runnable?.executeRunnableMain() = this?.let { Schedulers.secondaryExecutor().execute(it) }

@JvmOverloads
fun Runnable?.removeRunnableCallbacks() = this?.let { Schedulers.handler().removeCallbacks(it) }

fun Runnable?.submitRunnableWorker() = this?.let { Schedulers.workerExecutor().submit(it) }

fun (() -> Unit).submitFunctionWorker() = Schedulers.workerExecutor().submit { invoke() }

fun <T> Callable<T>?.submitCallableMain() = this?.let { Schedulers.secondaryExecutor().submit(it) }

fun Runnable?.executeRunnableWorker() =
    this?.let { Schedulers.workerExecutor().execute(it) }

fun (() -> Unit).executeFunctionWorker() = Schedulers.workerExecutor().execute { invoke() }

fun Runnable?.scheduleRunnableDelayed(delayInMillis: Long) =
    this?.let { Schedulers.scheduledExecutor().schedule(it, delayInMillis, TimeUnit.MILLISECONDS) }

/**
 * The function is adapted with the Runnable SAM constructor.
 */
fun (() -> Unit)?.scheduleFunctionDelayed(delayInMillis: Long) =
    Schedulers.scheduledExecutor().schedule(this?.let { Runnable(it) }, delayInMillis, TimeUnit.MILLISECONDS)

fun <V> Callable<V>?.scheduleCallableDelayed(delayInMillis: Long) =
    Schedulers.scheduledExecutor().schedule(this, delayInMillis, TimeUnit.MILLISECONDS)

/**
 * Starts follow a fixed timetable: with initial delay 0 and period 100, runs are due at 0, 100 and
 * 200 ms, even if each run takes 30 ms.
 */
fun Runnable?.scheduleRunnableAtFixedRate(initialDelayInMillis: Long, periodInMillis: Long) =
    this?.let {
        Schedulers.scheduledExecutor()
            .scheduleAtFixedRate(it, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
    }

fun (() -> Unit)?.scheduleFunctionAtFixedRate(initialDelayInMillis: Long, periodInMillis: Long) =
    Schedulers.scheduledExecutor()
        .scheduleAtFixedRate(this?.let { Runnable(it) }, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

/**
 * Each delay counts from the end of the previous run: with initial delay 0, delay 100 and a 30 ms
 * run, starts fall at 0, 130 and 260 ms.
 */
fun Runnable?.scheduleRunnableWithFixedDelay(initialDelayInMillis: Long, delayInMillis: Long) =
    this?.let {
        Schedulers.scheduledExecutor()
            .scheduleWithFixedDelay(it, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)
    }

fun (() -> Unit)?.scheduleFunctionWithFixedDelay(initialDelayInMillis: Long, delayInMillis: Long) =
    Schedulers.scheduledExecutor()
        .scheduleWithFixedDelay(this?.let { Runnable(it) }, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)
