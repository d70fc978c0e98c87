/*
 * Static helpers for the networking module. Logging goes to a logger fetched lazily, route lookup
 * goes to the component router, and session, host, context, debug and tips calls go to the init
 * callback held by NetRequestManager. Until that callback is set, these callback-backed calls
 * return null or false, or do nothing.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.ComponentRouter
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.RouteRegistry
import com.didi.sdk.foundation.net.core.NetInitCallBack

class NetSpiDepsApi {

    companion object {
        /**
         * The logger is fetched on the first log call, not when the class loads.
         */
        private val logger by lazy{ LogManager.getLogger()}
        private val quavaRa by lazy {
            ComponentRouter.getInstance()
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            logger.d(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            logger.i(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarn(msg: String?, throwable: Throwable? = null) {
            logger.w(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            logger.e(msg, throwable)
        }

        @JvmStatic
        fun createRequest(name: String): RouteRegistry.Route? {
            // Only looks up an existing route by name; it does not build a request.
            return quavaRa.findRoute(name)
        }

        @JvmStatic
        fun getSessionId(): String? {
            return NetRequestManager.getInstance().getInitCallback()?.getSessionId()
        }

        @JvmStatic
        fun getHosts(): List<String>? {
            return NetRequestManager.getInstance().getInitCallback()?.getHosts()
        }

        /**
         * Read from the current callback on every access, so it is never cached.
         */
        @JvmStatic
        val appContext: Context?
            get() = NetRequestManager.getInstance().getInitCallback()?.getAppContext()

        /**
         * A missing callback counts as not debuggable.
         */
        @JvmStatic
        fun isDebuggable() = NetRequestManager.getInstance()
            .getInitCallback()
            ?.isDebuggable()
            ?: false

        @JvmStatic
        fun showTips(tipsMsg: String?) {
            NetRequestManager.getInstance().getInitCallback()?.showTips(tipsMsg)
        }
    }
}
