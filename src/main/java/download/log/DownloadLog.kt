/*
 * Routes download log messages to a replaceable Logger, and reportLog sends a message as a log
 * event built with type 2. Until setLoggerOrDefault runs, logger is null and log drops messages.
 * Passing null installs a built-in fallback logger.
 */
package download.log

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLog {

    const val TAG = "PkgDowloadLog"

    var logger: Logger? = null

    fun reportLog(msg: String) {
        LogEvent.Builder(2)
            .put("log", msg)
            .report()
    }

    /**
     * 通过当前设置的Logger输出日志
     */
    fun log(msg: String, throwable: Throwable? = null) {
        logger?.log(msg, throwable)
    }

    fun setLoggerOrDefault(logger: Logger?) {
        this.logger = logger ?: object : Logger {
            override fun log(msg: String, throwable: Throwable?) {
                if (null != throwable) {
                    if (DebugProperties.isApkInDebug) {
                    }
                } else {
                    if (DebugProperties.isApkInDebug) {
                    }
                }
            }
        }
    }
}
