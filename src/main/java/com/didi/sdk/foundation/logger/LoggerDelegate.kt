/*
 * Passes each Logger call it overrides, unchanged, to one wrapped Logger, which is a DefaultLogger
 * created when the single shared instance is built. Callers get that instance through getInstance,
 * which reads a lazily initialised holder object, so all of them share the same underlying logger
 * and any state it keeps. initChecked checks the config's context before passing the config on,
 * while init forwards without that check. The shown code adds no filtering, buffering or locking
 * of its own, so handling of null tags, messages or throwables is left entirely to the wrapped
 * logger.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects
import markers.ApiMarker

/**
 * The constructor is private and its only call site shown is the Holder, which relies on the
 * default argument, so slave is a DefaultLogger there; slave is a val, so every forwarded call
 * reaches the same object.
 */
internal class LoggerDelegate private constructor(private val slave: Logger = DefaultLogger()) : Logger {
    /**
     * getInstance is marked JvmStatic so Java callers can call it on the class itself, and every
     * call returns the same Holder.instance.
     */
    companion object {
        /**
         * The instance of [LoggerDelegate].
         */
        @JvmStatic
        @ApiMarker
        fun getInstance(): LoggerDelegate = Holder.instance
    }

    /**
     * Inits logger, check arguments of [LogConfig] at the same time.
     */
    fun initChecked(config: LogConfig) {
        // Throws NullPointerException with this message when config.context is null, before
        // anything reaches slave, so the wrapped logger is never initialised through this path
        // with a missing context; no other field of LogConfig is checked.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        // Delegates to the unchecked init below, so the check above has to stay ahead of this call
        // to have any effect.
        init(config)
    }

    /**
     * Forwards the config as it is, without the context check; callers that want validation go
     * through initChecked. Calling it again passes the new config to slave again, and how repeated
     * initialisation behaves is up to slave.
     */
    override fun init(config: LogConfig) {
        slave.init(config)
    }

    /**
     * Most levels come in up to four forms: a msg form, a msg plus Throwable form, a Tag form
     * taking tag and msg, and a Full form taking tag, msg and throwable; each forwards to the
     * same-named overload on slave with its arguments unchanged, nulls included.
     */
    override fun logDumpFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logDumpFull(tag, msg, e)
    }

    override fun logSevereTag(tag: String?, msg: String?) {
        slave.logSevereTag(tag, msg)
    }

    override fun logDump(msg: String?) {
        slave.logDump(msg)
    }

    override fun logSevere(msg: String?) {
        slave.logSevere(msg)
    }

    override fun logAlertFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logAlertFull(tag, msg, e)
    }

    override fun logFatalTag(tag: String?, msg: String?) {
        slave.logFatalTag(tag, msg)
    }

    override fun logTrace(msg: String?, e: Throwable?) {
        slave.logTrace(msg, e)
    }

    override fun logDebug(msg: String?) {
        slave.logDebug(msg)
    }

    /**
     * Passes flush straight through; whether any buffered output exists to be written is decided
     * by slave.
     */
    override fun flush() {
        slave.flush()
    }

    override fun logWtf(msg: String?) {
        slave.logWtf(msg)
    }

    override fun logInfoFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logInfoFull(tag, msg, e)
    }

    override fun logAlert(msg: String?, e: Throwable?) {
        slave.logAlert(msg, e)
    }

    override fun logWarn(msg: String?, e: Throwable?) {
        slave.logWarn(msg, e)
    }

    override fun logDumpTag(tag: String?, msg: String?) {
        slave.logDumpTag(tag, msg)
    }

    /**
     * Overloads that share a name, such as the two logDump forms, differ only by the extra
     * Throwable, and Kotlin picks the one matching the call's arguments.
     */
    override fun logDump(msg: String?, e: Throwable?) {
        slave.logDump(msg, e)
    }

    override fun logErrorFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logErrorFull(tag, msg, e)
    }

    override fun logAssertTag(tag: String?, msg: String?) {
        slave.logAssertTag(tag, msg)
    }

    override fun logPrint(msg: String?) {
        slave.logPrint(msg)
    }

    override fun logWarnTag(tag: String?, msg: String?) {
        slave.logWarnTag(tag, msg)
    }

    override fun logVerboseFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logVerboseFull(tag, msg, e)
    }

    override fun logNoticeTag(tag: String?, msg: String?) {
        slave.logNoticeTag(tag, msg)
    }

    override fun logTraceFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logTraceFull(tag, msg, e)
    }

    override fun logAlert(msg: String?) {
        slave.logAlert(msg)
    }

    override fun logWtfTag(tag: String?, msg: String?) {
        slave.logWtfTag(tag, msg)
    }

    override fun logInfo(msg: String?, e: Throwable?) {
        slave.logInfo(msg, e)
    }

    override fun logTrace(msg: String?) {
        slave.logTrace(msg)
    }

    override fun logOutput(msg: String?) {
        slave.logOutput(msg)
    }

    override fun logWarnFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logWarnFull(tag, msg, e)
    }

    override fun logVerboseTag(tag: String?, msg: String?) {
        slave.logVerboseTag(tag, msg)
    }

    override fun logWtfFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logWtfFull(tag, msg, e)
    }

    override fun logAssert(msg: String?) {
        slave.logAssert(msg)
    }

    override fun logUploadTag(tag: String?, msg: String?) {
        slave.logUploadTag(tag, msg)
    }

    override fun logNotice(msg: String?, e: Throwable?) {
        slave.logNotice(msg, e)
    }

    override fun logCritical(msg: String?) {
        slave.logCritical(msg)
    }

    override fun logOutputFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logOutputFull(tag, msg, e)
    }

    override fun logDebugFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logDebugFull(tag, msg, e)
    }

    override fun logWarn(msg: String?) {
        slave.logWarn(msg)
    }

    override fun logNotice(msg: String?) {
        slave.logNotice(msg)
    }

    override fun logPrint(msg: String?, e: Throwable?) {
        slave.logPrint(msg, e)
    }

    override fun logVerbose(msg: String?, e: Throwable?) {
        slave.logVerbose(msg, e)
    }

    override fun logAssertFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logAssertFull(tag, msg, e)
    }

    override fun logFatal(msg: String?, e: Throwable?) {
        slave.logFatal(msg, e)
    }

    override fun logPrintFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logPrintFull(tag, msg, e)
    }

    override fun logFatalFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logFatalFull(tag, msg, e)
    }

    override fun logUpload(msg: String?) {
        slave.logUpload(msg)
    }

    override fun logNoticeFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logNoticeFull(tag, msg, e)
    }

    override fun logUploadFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logUploadFull(tag, msg, e)
    }

    override fun logCriticalFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logCriticalFull(tag, msg, e)
    }

    override fun logOutput(msg: String?, e: Throwable?) {
        slave.logOutput(msg, e)
    }

    override fun logDebug(msg: String?, e: Throwable?) {
        slave.logDebug(msg, e)
    }

    override fun logCritical(msg: String?, e: Throwable?) {
        slave.logCritical(msg, e)
    }

    override fun logInfo(msg: String?) {
        slave.logInfo(msg)
    }

    override fun logWtf(msg: String?, e: Throwable?) {
        slave.logWtf(msg, e)
    }

    override fun logVerbose(msg: String?) {
        slave.logVerbose(msg)
    }

    /**
     * As with the other forwarders, nothing here catches exceptions, so a failure inside the
     * wrapped logger reaches the caller.
     */
    override fun logRecord(msg: String?, e: Throwable?) {
        slave.logRecord(msg, e)
    }

    override fun logUpload(msg: String?, e: Throwable?) {
        slave.logUpload(msg, e)
    }

    override fun logFatal(msg: String?) {
        slave.logFatal(msg)
    }

    override fun logAssert(msg: String?, e: Throwable?) {
        slave.logAssert(msg, e)
    }

    override fun logError(msg: String?, e: Throwable?) {
        slave.logError(msg, e)
    }

    override fun logOutputTag(tag: String?, msg: String?) {
        slave.logOutputTag(tag, msg)
    }

    override fun logRecord(msg: String?) {
        slave.logRecord(msg)
    }

    override fun logInfoTag(tag: String?, msg: String?) {
        slave.logInfoTag(tag, msg)
    }

    override fun logAlertTag(tag: String?, msg: String?) {
        slave.logAlertTag(tag, msg)
    }

    override fun logRecordFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logRecordFull(tag, msg, e)
    }

    override fun logCriticalTag(tag: String?, msg: String?) {
        slave.logCriticalTag(tag, msg)
    }

    override fun logPrintTag(tag: String?, msg: String?) {
        slave.logPrintTag(tag, msg)
    }

    override fun logRecordTag(tag: String?, msg: String?) {
        slave.logRecordTag(tag, msg)
    }

    override fun logSevere(msg: String?, e: Throwable?) {
        slave.logSevere(msg, e)
    }

    override fun logDebugTag(tag: String?, msg: String?) {
        slave.logDebugTag(tag, msg)
    }

    override fun logError(msg: String?) {
        slave.logError(msg)
    }

    override fun logTraceTag(tag: String?, msg: String?) {
        slave.logTraceTag(tag, msg)
    }

    override fun logSevereFull(tag: String?, msg: String?, e: Throwable?) {
        slave.logSevereFull(tag, msg, e)
    }

    override fun logErrorTag(tag: String?, msg: String?) {
        slave.logErrorTag(tag, msg)
    }

    /**
     * The JVM initialises this object the first time getInstance reads it, which makes creation
     * lazy and guarded by class-initialisation locking, so concurrent first calls still see one
     * LoggerDelegate.
     */
    private object Holder {
        val instance = LoggerDelegate()
    }
}
