/*
 * Runs DNS work off the caller's thread, and on failure marks HttpDnsManager and reports the error
 * with how long after init it happened.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import dnslog.DnsLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val TAG = "manager"

/**
 * A single worker thread runs submitted blocks one at a time, in submission order.
 */
private val dnsExecutor: ExecutorService by lazy {
    Executors.newSingleThreadExecutor()
}

// Runs the block on the DNS thread; a failure is flagged on HttpDnsManager and reported instead of propagating.
internal fun runSafely(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run()
        } catch (e: Throwable) {
            HttpDnsManager.markThreadError(true)
            // Reporting failures are swallowed, so a broken logger or tracker cannot escape the
            // task.
            try {
                DnsLogger.error(TAG, "thread error", e)
                Omega.trackEvent(
                        "tech_lolly_dns_thread_error",
                        HashMap<String, Any?>().apply {
                            put("thread_error", e.message)
                            // Elapsed milliseconds between HttpDnsManager's recorded init time and
                            // the failure.
                            put("after_init", System.currentTimeMillis() - HttpDnsManager.initTimeMillis())
                        }
                )
            } catch (t: Throwable) {
            }
        }
    })
}
