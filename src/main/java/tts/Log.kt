/*
 * Static helpers, callable from Java without the companion, that fetch the application context,
 * write info or error logs, and register an API callback listener, each through a getInstance
 * singleton.
 */
package tts

import android.content.Context
import com.didi.sdk.business.api.ApiCallbacks
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.ListenerRegistry
import com.didi.sdk.business.api.LogManager
import kotlin.jvm.JvmStatic

class Logger {
    companion object {

        @JvmStatic
        fun getAppContext(): Context {
            return ApplicationHolder.getInstance().appContext;
        }

        // The throwable is accepted but not passed on to the info log.
        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            LogManager.getInstance().info(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            // Unlike logInfo, the throwable, which may be null, is passed on with the message.
            LogManager.getInstance().error(msg, throwable)
        }

        @JvmStatic
        fun registerListener(listener: ApiCallbacks.Listener) {
            ListenerRegistry.getInstance().addListener(listener)
        }

    }
}
