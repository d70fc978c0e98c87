/*
 * Funnels every logging overload into print with an android.util.Log priority. log, info and i use
 * INFO; debug and d use DEBUG; warn and w use WARN; error, logError and e use ERROR. getInstance,
 * getLogger, l and instance all return the same shared object. setConfig is the only method that
 * touches LoggerDelegate; nothing here checks whether it was called before writing.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.sdk.foundation.logger.LoggerDelegate;

import logging.Logger;

/**
 * The app's log: every call writes one line through {@link #print}, which goes to the app's
 * logger (logging.Logger, tag "HHDriver" when the caller gives none). setConfig starts the
 * logging module with LogInitHelper's config.
 */
public class LogManager {

    private static final String DEFAULT_TAG = "HHDriver";
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public static LogManager getLogger() {
        return INSTANCE;
    }

    public static LogManager l() {
        return INSTANCE;
    }

    public static LogManager instance() {
        return INSTANCE;
    }

    public void log(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public void log(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public void info(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public void warn(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public void error(String msg, Throwable t) {
        print(Log.ERROR, DEFAULT_TAG, msg, t);
    }

    public void error(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public void logError(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public void logError(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    /**
     * d, i, w and e take a message and a throwable under the default tag; passing null for t
     * writes the message alone.
     */
    public void d(String msg, Throwable t) {
        print(Log.DEBUG, DEFAULT_TAG, msg, t);
    }

    public void i(String msg, Throwable t) {
        print(Log.INFO, DEFAULT_TAG, msg, t);
    }

    public void w(String msg, Throwable t) {
        print(Log.WARN, DEFAULT_TAG, msg, t);
    }

    public void e(String msg, Throwable t) {
        print(Log.ERROR, DEFAULT_TAG, msg, t);
    }

    /**
     * Hands the config on unchanged; whatever checking initChecked does happens there.
     */
    public void setConfig(LogConfig config) {
        LoggerDelegate.getInstance().initChecked(config);
    }

    /**
     * A null or empty tag becomes "HHDriver", and String.valueOf turns a null message into "null",
     * so neither reaches the logger as null. t may be null. Subclasses can override this to
     * redirect output.
     */
    protected void print(int priority, String tag, String msg, Throwable t) {
        Logger.write(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, String.valueOf(msg), t);
    }
}
