/*
 * Lazily builds three process-wide worker-thread dispatchers, for FLP, ESKF and ephemeris
 * download, each registered by name in DLocationThreadDispatcherManager. Each initializer runs
 * once under Kotlin's synchronized lazy. It takes the manager's write lock, reuses a dispatcher
 * already registered under its name or creates one, then releases the lock and installs a handler
 * that logs uncaught throwables. eskfWorkThreadDispatcher2 returns the same ESKF instance.
 */
package com.didi.flp.v3

import android.util.Log
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import logging.Logger

/**
 * 获取Flp运作的独立线程调度器
 */
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.run {
        // The write lock spans both lookup and creation, so code sharing this lock cannot register
        // a second dispatcher named FLP_V3 in between.
        lock.writeLock().lock()
        val dispatcher = try {
            getDispatcher("FLP_V3") as? DLocationThreadDispatcher
                    ?: (createDispatcher("FLP_V3")
                            as DLocationThreadDispatcher)
        } finally {
            lock.writeLock().unlock()
        }

        dispatcher.apply {
            setExceptionHandler { _, throwable ->
                LogHelper.logThrowable(throwable)
                Logger.log("flp_v3_work_thread", Log.getStackTraceString(throwable))
            }
        }
    }
}

/**
 * 获取ESKF运作的独立线程调度器
 */
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.run {
        lock.writeLock().lock()
        val dispatcher = try {
            // An existing entry of another type falls through to createDispatcher; a
            // non-DLocationThreadDispatcher result there throws ClassCastException, and the
            // finally block still unlocks.
            getDispatcher("VDR") as? DLocationThreadDispatcher
                    ?: (createDispatcher("VDR")
                            as DLocationThreadDispatcher)
        } finally {
            lock.writeLock().unlock()
        }

        dispatcher.apply {
            setExceptionHandler { _, throwable ->
                LogHelper.logThrowable(throwable)
                Logger.log("eskf_work_thread", Log.getStackTraceString(throwable))
            }
        }
    }
}

/**
 * 获取星历拉取独立线程调度器
 */
val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.run {
        lock.writeLock().lock()
        val dispatcher = try {
            getDispatcher("DownEph") as? DLocationThreadDispatcher
                    ?: (createDispatcher("DownEph")
                            as DLocationThreadDispatcher)
        } finally {
            lock.writeLock().unlock()
        }

        dispatcher.apply {
            setExceptionHandler { _, throwable ->
                LogHelper.logThrowable(throwable)
                // Here the dispatcher name doubles as the log tag, while the other two dispatchers
                // use distinct tags.
                Logger.log("DownEph", Log.getStackTraceString(throwable))
            }
        }
    }
}

/** The name LocationDataCenter and VDRLocationPlugin use for the ESKF dispatcher. */
val eskfWorkThreadDispatcher2: IThreadDispatcher get() = eskfWorkThreadDispatcher
