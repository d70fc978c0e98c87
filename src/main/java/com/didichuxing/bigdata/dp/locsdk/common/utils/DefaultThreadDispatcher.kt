/*
 * Declares two shared dispatchers named "Log" and "Ordinary", built lazily on first access through
 * the registry. Each installs an exception handler that passes the error to LogHelper.logError,
 * and afterwards every access returns that same instance.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    val instance = DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>(
        "Log"
    )
    instance.setExceptionHandler { _, e ->
        LogHelper.logError(e)
    }
    instance
}

val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    val instance = DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>(
        "Ordinary"
    )
    instance.setExceptionHandler { _, e ->
        LogHelper.logError(e)
    }
    instance
}
