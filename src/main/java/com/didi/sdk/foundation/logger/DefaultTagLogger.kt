/*
 * Implements LoggerApi by forwarding every call to the matching level method inherited from
 * SlaveLogger, which receives a tag, a message and an optional throwable. Each level has three
 * overloads: message alone, message with throwable, and tag with message. The first two use
 * DEFAULT_LOG_TAG; only the third passes the caller's tag. No overload takes both a caller tag and
 * a throwable. The class keeps no state of its own, so calls may come in any order.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Default logger for cases when a tag is not specified
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultTagLogger : SlaveLogger(), LoggerApi {

    /**
     * A message-only call is filed under DEFAULT_LOG_TAG with no throwable attached.
     */
    override fun verbose(msg: String?) {
        super.logVerbose(DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * The throwable form still uses the default tag, because the tag position is already taken by
     * DEFAULT_LOG_TAG.
     */
    override fun verbose(msg: String?, e: Throwable?) {
        super.logVerbose(DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * v is the tagged form of verbose. The caller's tag is passed on unchanged, null included, and
     * what a null tag does is left to SlaveLogger.
     */
    override fun v(tag: String?, msg: String?) {
        super.logVerbose(tag, msg, null)
    }

    /**
     * Here the arity decides the tag under the same name: d("x") is filed under "default", while
     * d("net", "x") is filed under "net".
     */
    override fun d(msg: String?) {
        super.logDebug(DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * The throwable variant of debug has a long name, unlike the short tagged d.
     */
    override fun debug(msg: String?, e: Throwable?) {
        super.logDebug(DEFAULT_LOG_TAG, msg, e)
    }

    override fun d(tag: String?, msg: String?) {
        super.logDebug(tag, msg, null)
    }

    override fun info(msg: String?) {
        super.logInfo(DEFAULT_LOG_TAG, msg, null)
    }

    override fun info(msg: String?, e: Throwable?) {
        super.logInfo(DEFAULT_LOG_TAG, msg, e)
    }

    override fun i(tag: String?, msg: String?) {
        super.logInfo(tag, msg, null)
    }

    override fun warn(msg: String?) {
        super.logWarn(DEFAULT_LOG_TAG, msg, null)
    }

    override fun warn(msg: String?, e: Throwable?) {
        super.logWarn(DEFAULT_LOG_TAG, msg, e)
    }

    override fun w(tag: String?, msg: String?) {
        super.logWarn(tag, msg, null)
    }

    /**
     * As with d, e(msg) falls back to the default tag while e(tag, msg) uses the caller's; the
     * throwable form is named error.
     */
    override fun e(msg: String?) {
        super.logError(DEFAULT_LOG_TAG, msg, null)
    }

    override fun error(msg: String?, e: Throwable?) {
        super.logError(DEFAULT_LOG_TAG, msg, e)
    }

    override fun e(tag: String?, msg: String?) {
        super.logError(tag, msg, null)
    }

    override fun wtf(msg: String?) {
        super.logWtf(DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * wtf(msg, e) and wtf(tag, msg) both take two nullable parameters, so a literal null as the
     * second argument is ambiguous to Kotlin and will not compile. A variable typed String or
     * Throwable selects the overload.
     */
    override fun wtf(msg: String?, e: Throwable?) {
        super.logWtf(DEFAULT_LOG_TAG, msg, e)
    }

    override fun wtf(tag: String?, msg: String?) {
        super.logWtf(tag, msg, null)
    }

    /**
     * From fatal through audit, each level keeps the same trio under one name, so the same
     * null-argument ambiguity applies to every one of them.
     */
    override fun fatal(msg: String?) {
        super.logFatal(DEFAULT_LOG_TAG, msg, null)
    }

    override fun fatal(msg: String?, e: Throwable?) {
        super.logFatal(DEFAULT_LOG_TAG, msg, e)
    }

    override fun fatal(tag: String?, msg: String?) {
        super.logFatal(tag, msg, null)
    }

    override fun trace(msg: String?) {
        super.logTrace(DEFAULT_LOG_TAG, msg, null)
    }

    override fun trace(msg: String?, e: Throwable?) {
        super.logTrace(DEFAULT_LOG_TAG, msg, e)
    }

    override fun trace(tag: String?, msg: String?) {
        super.logTrace(tag, msg, null)
    }

    override fun fine(msg: String?) {
        super.logFine(DEFAULT_LOG_TAG, msg, null)
    }

    override fun fine(msg: String?, e: Throwable?) {
        super.logFine(DEFAULT_LOG_TAG, msg, e)
    }

    override fun fine(tag: String?, msg: String?) {
        super.logFine(tag, msg, null)
    }

    override fun finer(msg: String?) {
        super.logFiner(DEFAULT_LOG_TAG, msg, null)
    }

    override fun finer(msg: String?, e: Throwable?) {
        super.logFiner(DEFAULT_LOG_TAG, msg, e)
    }

    override fun finer(tag: String?, msg: String?) {
        super.logFiner(tag, msg, null)
    }

    override fun finest(msg: String?) {
        super.logFinest(DEFAULT_LOG_TAG, msg, null)
    }

    override fun finest(msg: String?, e: Throwable?) {
        super.logFinest(DEFAULT_LOG_TAG, msg, e)
    }

    override fun finest(tag: String?, msg: String?) {
        super.logFinest(tag, msg, null)
    }

    /**
     * Config entries follow the same tag rule: only the two-string overload takes a custom tag.
     */
    override fun config(msg: String?) {
        super.logConfig(DEFAULT_LOG_TAG, msg, null)
    }

    override fun config(msg: String?, e: Throwable?) {
        super.logConfig(DEFAULT_LOG_TAG, msg, e)
    }

    override fun config(tag: String?, msg: String?) {
        super.logConfig(tag, msg, null)
    }

    override fun note(msg: String?) {
        super.logNote(DEFAULT_LOG_TAG, msg, null)
    }

    override fun note(msg: String?, e: Throwable?) {
        super.logNote(DEFAULT_LOG_TAG, msg, e)
    }

    override fun note(tag: String?, msg: String?) {
        super.logNote(tag, msg, null)
    }

    override fun notice(msg: String?) {
        super.logNotice(DEFAULT_LOG_TAG, msg, null)
    }

    override fun notice(msg: String?, e: Throwable?) {
        super.logNotice(DEFAULT_LOG_TAG, msg, e)
    }

    override fun notice(tag: String?, msg: String?) {
        super.logNotice(tag, msg, null)
    }

    override fun alert(msg: String?) {
        super.logAlert(DEFAULT_LOG_TAG, msg, null)
    }

    override fun alert(msg: String?, e: Throwable?) {
        super.logAlert(DEFAULT_LOG_TAG, msg, e)
    }

    override fun alert(tag: String?, msg: String?) {
        super.logAlert(tag, msg, null)
    }

    override fun critical(msg: String?) {
        super.logCritical(DEFAULT_LOG_TAG, msg, null)
    }

    override fun critical(msg: String?, e: Throwable?) {
        super.logCritical(DEFAULT_LOG_TAG, msg, e)
    }

    override fun critical(tag: String?, msg: String?) {
        super.logCritical(tag, msg, null)
    }

    /**
     * Severe uses its own SlaveLogger method rather than being mapped onto error.
     */
    override fun severe(msg: String?) {
        super.logSevere(DEFAULT_LOG_TAG, msg, null)
    }

    override fun severe(msg: String?, e: Throwable?) {
        super.logSevere(DEFAULT_LOG_TAG, msg, e)
    }

    override fun severe(tag: String?, msg: String?) {
        super.logSevere(tag, msg, null)
    }

    override fun audit(msg: String?) {
        super.logAudit(DEFAULT_LOG_TAG, msg, null)
    }

    override fun audit(msg: String?, e: Throwable?) {
        super.logAudit(DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Each method here overrides LoggerApi, so adding a level means adding all three overloads
     * here.
     */
    override fun audit(tag: String?, msg: String?) {
        super.logAudit(tag, msg, null)
    }
}
