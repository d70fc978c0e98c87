/*
 * Declares the module logger's contract: every level has the same four overloads, so a caller
 * chooses the form by whether it has a tag and a throwable, not by level. Every argument is
 * nullable, so an implementation must accept a missing tag, message or throwable on any method.
 * SlaveLogger calls only the Full form, and only for fourteen of the eighteen levels; Dump,
 * Assert, Print and Upload are not reached from it.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig

/**
 * The logging module's logger: eighteen levels, each as message, message with throwable, tag with
 * message, and tag, message and throwable (Full). LoggerDelegate forwards it to DefaultLogger.
 */
interface Logger {
    fun init(config: LogConfig)

    fun flush()

    /**
     * Dump is one of the four levels no SlaveLogger method forwards to.
     */
    fun logDump(msg: String?)
    fun logDump(msg: String?, e: Throwable?)
    fun logDumpTag(tag: String?, msg: String?)
    fun logDumpFull(tag: String?, msg: String?, e: Throwable?)

    fun logSevere(msg: String?)
    fun logSevere(msg: String?, e: Throwable?)
    fun logSevereTag(tag: String?, msg: String?)
    fun logSevereFull(tag: String?, msg: String?, e: Throwable?)

    fun logAlert(msg: String?)
    fun logAlert(msg: String?, e: Throwable?)
    fun logAlertTag(tag: String?, msg: String?)
    fun logAlertFull(tag: String?, msg: String?, e: Throwable?)

    fun logFatal(msg: String?)
    fun logFatal(msg: String?, e: Throwable?)
    fun logFatalTag(tag: String?, msg: String?)
    fun logFatalFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Trace receives both SlaveLogger.logTrace and SlaveLogger.logFiner, so changing it changes
     * both.
     */
    fun logTrace(msg: String?)
    fun logTrace(msg: String?, e: Throwable?)
    fun logTraceTag(tag: String?, msg: String?)
    fun logTraceFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Debug receives both SlaveLogger.logDebug and SlaveLogger.logFine.
     */
    fun logDebug(msg: String?)
    fun logDebug(msg: String?, e: Throwable?)
    fun logDebugTag(tag: String?, msg: String?)
    fun logDebugFull(tag: String?, msg: String?, e: Throwable?)

    fun logWtf(msg: String?)
    fun logWtf(msg: String?, e: Throwable?)
    fun logWtfTag(tag: String?, msg: String?)
    fun logWtfFull(tag: String?, msg: String?, e: Throwable?)

    fun logInfo(msg: String?)
    fun logInfo(msg: String?, e: Throwable?)
    fun logInfoTag(tag: String?, msg: String?)
    fun logInfoFull(tag: String?, msg: String?, e: Throwable?)

    fun logWarn(msg: String?)
    fun logWarn(msg: String?, e: Throwable?)
    fun logWarnTag(tag: String?, msg: String?)
    fun logWarnFull(tag: String?, msg: String?, e: Throwable?)

    fun logError(msg: String?)
    fun logError(msg: String?, e: Throwable?)
    fun logErrorTag(tag: String?, msg: String?)
    fun logErrorFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Assert is not reached from SlaveLogger.
     */
    fun logAssert(msg: String?)
    fun logAssert(msg: String?, e: Throwable?)
    fun logAssertTag(tag: String?, msg: String?)
    fun logAssertFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Print is not reached from SlaveLogger.
     */
    fun logPrint(msg: String?)
    fun logPrint(msg: String?, e: Throwable?)
    fun logPrintTag(tag: String?, msg: String?)
    fun logPrintFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Verbose receives SlaveLogger.logVerbose and SlaveLogger.logFinest.
     */
    fun logVerbose(msg: String?)
    fun logVerbose(msg: String?, e: Throwable?)
    fun logVerboseTag(tag: String?, msg: String?)
    fun logVerboseFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Notice receives both SlaveLogger.logNotice and SlaveLogger.logNote.
     */
    fun logNotice(msg: String?)
    fun logNotice(msg: String?, e: Throwable?)
    fun logNoticeTag(tag: String?, msg: String?)
    fun logNoticeFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Upload is not reached from SlaveLogger.
     */
    fun logUpload(msg: String?)
    fun logUpload(msg: String?, e: Throwable?)
    fun logUploadTag(tag: String?, msg: String?)
    fun logUploadFull(tag: String?, msg: String?, e: Throwable?)

    fun logCritical(msg: String?)
    fun logCritical(msg: String?, e: Throwable?)
    fun logCriticalTag(tag: String?, msg: String?)
    fun logCriticalFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Output is where SlaveLogger.logConfig lands.
     */
    fun logOutput(msg: String?)
    fun logOutput(msg: String?, e: Throwable?)
    fun logOutputTag(tag: String?, msg: String?)
    fun logOutputFull(tag: String?, msg: String?, e: Throwable?)

    /**
     * Record is where SlaveLogger.logAudit lands.
     */
    fun logRecord(msg: String?)
    fun logRecord(msg: String?, e: Throwable?)
    fun logRecordTag(tag: String?, msg: String?)
    fun logRecordFull(tag: String?, msg: String?, e: Throwable?)
}
