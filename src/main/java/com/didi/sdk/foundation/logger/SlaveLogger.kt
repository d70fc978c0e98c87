/*
 * Maps a wider set of level names onto the module logger's levels, passing tag, message and
 * throwable unchanged to the Full form. Each call looks up LoggerDelegate.getInstance() again, so
 * this class keeps no state of its own. Every method is open, so a subclass can send one level
 * elsewhere without touching the others.
 */
package com.didi.sdk.foundation.logger

/**
 * Base of the tagged loggers: each level goes to the module's logger (LoggerDelegate) at the
 * nearest of its levels.
 */
open class SlaveLogger {
    open fun logAlert(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logAlertFull(tag, msg, e)
    /**
     * Audit has no level of its own and is logged as Record.
     */
    open fun logAudit(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logRecordFull(tag, msg, e)
    /**
     * Config is logged as Output.
     */
    open fun logConfig(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logOutputFull(tag, msg, e)
    open fun logCritical(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logCriticalFull(tag, msg, e)
    open fun logDebug(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logDebugFull(tag, msg, e)
    open fun logError(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logErrorFull(tag, msg, e)
    open fun logFatal(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logFatalFull(tag, msg, e)
    /**
     * Fine shares Debug with logDebug, so the two cannot be told apart downstream.
     */
    open fun logFine(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logDebugFull(tag, msg, e)
    /**
     * Finer shares Trace with logTrace.
     */
    open fun logFiner(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logTraceFull(tag, msg, e)
    /**
     * Finest shares Verbose with logVerbose.
     */
    open fun logFinest(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logVerboseFull(tag, msg, e)
    open fun logInfo(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logInfoFull(tag, msg, e)
    /**
     * Note and Notice both go to Notice.
     */
    open fun logNote(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logNoticeFull(tag, msg, e)
    open fun logNotice(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logNoticeFull(tag, msg, e)
    open fun logSevere(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logSevereFull(tag, msg, e)
    open fun logTrace(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logTraceFull(tag, msg, e)
    open fun logVerbose(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logVerboseFull(tag, msg, e)
    open fun logWarn(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logWarnFull(tag, msg, e)
    open fun logWtf(tag: String?, msg: String?, e: Throwable?) = LoggerDelegate.getInstance().logWtfFull(tag, msg, e)
}
