/*
 * Routes every logging call to one write, which picks an Android priority and passes the tag,
 * message and throwable to logging.Logger. Each level name comes in four forms: message, message
 * with a throwable, tag with message, and tag with message and throwable; the untagged forms pass
 * a null tag. init forwards its config to LoggerFactory on every call. The first time a config
 * brings a crash message creator, init also chains a handler in front of the earlier
 * uncaught-exception handler.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.logging.LoggerFactory

/**
 * The logger behind LoggerDelegate: each level at an Android log priority, written through
 * logging.Logger under the given tag or DEFAULT_LOG_TAG. init keeps the config for LoggerFactory
 * and logs each uncaught exception with the config's crash message.
 */
internal class DefaultLogger : Logger {
    /**
     * Volatile because init sets it on one thread while the crash handler reads it on whichever
     * thread crashes.
     */
    @Volatile
    private var crashMessageCreator: LogConfig.CrashMessageCreator? = null

    /** The handler is installed once; a later init only changes the crash message. */
    override fun init(config: LogConfig) {
        // Runs on every init, so LoggerFactory always holds the newest config.
        LoggerFactory.getInstance().init(config)
        // A null field means no handler has been installed yet. The handler goes in on the first
        // init that brings a creator; an init without one before that installs nothing.
        if (crashMessageCreator == null && config.crashMessageCreator != null) {
            // The earlier handler is captured so that it still runs after the crash line is
            // written, keeping whatever crash handling it did.
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                crashMessageCreator?.let { write(Log.ASSERT, null, it.create(e), null) }
                previous?.uncaughtException(thread, e)
            }
        }
        // Stored on every init, null included, and only after the check above, so that the check
        // sees whether a creator was set before.
        crashMessageCreator = config.crashMessageCreator
    }

    /** Lines are written as they come, so there is nothing left to flush. */
    override fun flush() {}

    /**
     * Dump is written at VERBOSE, as are Trace and Verbose below.
     */
    override fun logDump(msg: String?) = write(Log.VERBOSE, null, msg, null)
    override fun logDump(msg: String?, e: Throwable?) = write(Log.VERBOSE, null, msg, e)
    override fun logDumpTag(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)
    override fun logDumpFull(tag: String?, msg: String?, e: Throwable?) = write(Log.VERBOSE, tag, msg, e)

    /**
     * Severe goes out at ERROR, together with Critical and Error.
     */
    override fun logSevere(msg: String?) = write(Log.ERROR, null, msg, null)
    override fun logSevere(msg: String?, e: Throwable?) = write(Log.ERROR, null, msg, e)
    override fun logSevereTag(tag: String?, msg: String?) = write(Log.ERROR, tag, msg, null)
    override fun logSevereFull(tag: String?, msg: String?, e: Throwable?) = write(Log.ERROR, tag, msg, e)

    /**
     * Alert shares WARN with Warn.
     */
    override fun logAlert(msg: String?) = write(Log.WARN, null, msg, null)
    override fun logAlert(msg: String?, e: Throwable?) = write(Log.WARN, null, msg, e)
    override fun logAlertTag(tag: String?, msg: String?) = write(Log.WARN, tag, msg, null)
    override fun logAlertFull(tag: String?, msg: String?, e: Throwable?) = write(Log.WARN, tag, msg, e)

    /**
     * Fatal, Wtf and Assert all use ASSERT, the same priority as the crash line.
     */
    override fun logFatal(msg: String?) = write(Log.ASSERT, null, msg, null)
    override fun logFatal(msg: String?, e: Throwable?) = write(Log.ASSERT, null, msg, e)
    override fun logFatalTag(tag: String?, msg: String?) = write(Log.ASSERT, tag, msg, null)
    override fun logFatalFull(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)

    /**
     * Trace is VERBOSE too, the same as Dump.
     */
    override fun logTrace(msg: String?) = write(Log.VERBOSE, null, msg, null)
    override fun logTrace(msg: String?, e: Throwable?) = write(Log.VERBOSE, null, msg, e)
    override fun logTraceTag(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)
    override fun logTraceFull(tag: String?, msg: String?, e: Throwable?) = write(Log.VERBOSE, tag, msg, e)

    /**
     * Debug, Print, Output and Record are all written at DEBUG.
     */
    override fun logDebug(msg: String?) = write(Log.DEBUG, null, msg, null)
    override fun logDebug(msg: String?, e: Throwable?) = write(Log.DEBUG, null, msg, e)
    override fun logDebugTag(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)
    override fun logDebugFull(tag: String?, msg: String?, e: Throwable?) = write(Log.DEBUG, tag, msg, e)

    override fun logWtf(msg: String?) = write(Log.ASSERT, null, msg, null)
    override fun logWtf(msg: String?, e: Throwable?) = write(Log.ASSERT, null, msg, e)
    override fun logWtfTag(tag: String?, msg: String?) = write(Log.ASSERT, tag, msg, null)
    override fun logWtfFull(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)

    /**
     * Info, Notice and Upload are all written at INFO; Upload gets no extra handling here.
     */
    override fun logInfo(msg: String?) = write(Log.INFO, null, msg, null)
    override fun logInfo(msg: String?, e: Throwable?) = write(Log.INFO, null, msg, e)
    override fun logInfoTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)
    override fun logInfoFull(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)

    /**
     * Warn is WARN, the same as Alert.
     */
    override fun logWarn(msg: String?) = write(Log.WARN, null, msg, null)
    override fun logWarn(msg: String?, e: Throwable?) = write(Log.WARN, null, msg, e)
    override fun logWarnTag(tag: String?, msg: String?) = write(Log.WARN, tag, msg, null)
    override fun logWarnFull(tag: String?, msg: String?, e: Throwable?) = write(Log.WARN, tag, msg, e)

    override fun logError(msg: String?) = write(Log.ERROR, null, msg, null)
    override fun logError(msg: String?, e: Throwable?) = write(Log.ERROR, null, msg, e)
    override fun logErrorTag(tag: String?, msg: String?) = write(Log.ERROR, tag, msg, null)
    override fun logErrorFull(tag: String?, msg: String?, e: Throwable?) = write(Log.ERROR, tag, msg, e)

    override fun logAssert(msg: String?) = write(Log.ASSERT, null, msg, null)
    override fun logAssert(msg: String?, e: Throwable?) = write(Log.ASSERT, null, msg, e)
    override fun logAssertTag(tag: String?, msg: String?) = write(Log.ASSERT, tag, msg, null)
    override fun logAssertFull(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)

    override fun logPrint(msg: String?) = write(Log.DEBUG, null, msg, null)
    override fun logPrint(msg: String?, e: Throwable?) = write(Log.DEBUG, null, msg, e)
    override fun logPrintTag(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)
    override fun logPrintFull(tag: String?, msg: String?, e: Throwable?) = write(Log.DEBUG, tag, msg, e)

    /**
     * Verbose is the third name written at VERBOSE.
     */
    override fun logVerbose(msg: String?) = write(Log.VERBOSE, null, msg, null)
    override fun logVerbose(msg: String?, e: Throwable?) = write(Log.VERBOSE, null, msg, e)
    override fun logVerboseTag(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)
    override fun logVerboseFull(tag: String?, msg: String?, e: Throwable?) = write(Log.VERBOSE, tag, msg, e)

    override fun logNotice(msg: String?) = write(Log.INFO, null, msg, null)
    override fun logNotice(msg: String?, e: Throwable?) = write(Log.INFO, null, msg, e)
    override fun logNoticeTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)
    override fun logNoticeFull(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)

    override fun logUpload(msg: String?) = write(Log.INFO, null, msg, null)
    override fun logUpload(msg: String?, e: Throwable?) = write(Log.INFO, null, msg, e)
    override fun logUploadTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)
    override fun logUploadFull(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)

    /**
     * Critical is written at ERROR, not at ASSERT.
     */
    override fun logCritical(msg: String?) = write(Log.ERROR, null, msg, null)
    override fun logCritical(msg: String?, e: Throwable?) = write(Log.ERROR, null, msg, e)
    override fun logCriticalTag(tag: String?, msg: String?) = write(Log.ERROR, tag, msg, null)
    override fun logCriticalFull(tag: String?, msg: String?, e: Throwable?) = write(Log.ERROR, tag, msg, e)

    /**
     * Output and Record below are DEBUG, like Print.
     */
    override fun logOutput(msg: String?) = write(Log.DEBUG, null, msg, null)
    override fun logOutput(msg: String?, e: Throwable?) = write(Log.DEBUG, null, msg, e)
    override fun logOutputTag(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)
    override fun logOutputFull(tag: String?, msg: String?, e: Throwable?) = write(Log.DEBUG, tag, msg, e)

    override fun logRecord(msg: String?) = write(Log.DEBUG, null, msg, null)
    override fun logRecord(msg: String?, e: Throwable?) = write(Log.DEBUG, null, msg, e)
    override fun logRecordTag(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)
    override fun logRecordFull(tag: String?, msg: String?, e: Throwable?) = write(Log.DEBUG, tag, msg, e)

    /**
     * A null tag falls back to DEFAULT_LOG_TAG; the message and throwable are passed on as given,
     * null included.
     */
    private fun write(priority: Int, tag: String?, msg: String?, e: Throwable?) =
        logging.Logger.write(priority, tag ?: DEFAULT_LOG_TAG, msg, e)
}
