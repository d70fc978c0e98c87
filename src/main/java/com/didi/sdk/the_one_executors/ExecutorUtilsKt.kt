/*
 * Top-level helpers that wrap Runnables, Callables and lambdas into RunnableJob or CallableJob,
 * plus numeric helpers that swap in a default when a predicate matches.
 */
package com.didi.sdk.the_one_executors

import app.executors.CallableJob
import app.executors.RunnableJob
import java.util.concurrent.Callable

@Suppress("unused")
const val TAG = "TheOneExecutors"
const val TYPE_BACKUP: Int = 3
const val TYPE_CPU: Int = 1
const val TYPE_IO: Int = 2
const val TRACE_SESSION_ADD: Int = 1
const val TRACE_SESSION_START: Int = 2
const val TRACE_SESSION_END: Int = 3


fun Runnable.toJob() = RunnableJob(this)

fun (() -> Unit).toJob() = RunnableJob(this)

fun <T> Callable<T>.toCall() = CallableJob(this)

fun <T> (() -> T).toCall() = CallableJob(this)

/**
 * Returns default when pre holds for the receiver, otherwise the receiver itself; e.g. with pre it
 * < 0 and default 4, -2 yields 4 while 7 stays 7.
 */
fun Int.selectIf(pre: (n: Int) -> Boolean, default: Int) = if (pre(this)) default else this

fun Long.selectIf(pre: (n: Long) -> Boolean, default: Long) = if (pre(this)) default else this

// Falls back to [default] when the value is negative.
fun Int.safeNumLargeThan0(default: Int) = selectIf(pre = {it < 0}, default = default)

// Falls back to [default] when the value is negative.
fun Long.safeNumLargeThan0(default: Long) = selectIf(pre = {it < 0}, default = default)
