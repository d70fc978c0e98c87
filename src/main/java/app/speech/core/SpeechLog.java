/*
 * Sends speech-module log messages to one shared LogWriter from LoggerFactory, joining tag and
 * message with a tab. Each log method compares a mutable static level with the android.util.Log
 * priorities, then builds the tag as tag plus "|" plus getSubTag() and calls the matching emit
 * method. Level and tag are global static state shared by all callers.
 */
package app.speech.core;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

import logging.LogWriter;

public class SpeechLog {

    public static final String MODULE_TAG = "speech";

    /**
     * Compared with the Log priority constants; 3 equals Log.DEBUG, so with the default level
     * debug and every higher priority pass.
     */
    public static int level = 3;

    public static String tag = MODULE_TAG;

    public static LogWriter logger =
            LoggerFactory.getLogger(MODULE_TAG, "logback");

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int _level) {
        level = _level;
    }

    public static void setTag(String _tag) {
        tag = _tag;
    }

    public static void emitDebug(String tag, String msg) {
        logger.debug(tag + "\t" + msg);
    }

    public static void emitInfo(String tag, String msg) {
        logger.info(tag + "\t" + msg);
    }

    public static void emitWarn(String tag, String msg) {
        logger.warn(tag + "\t" + msg);
    }

    public static void emitError(String tag, String msg) {
        logger.error(tag + "\t" + msg);
    }

    /**
     * Always empty, so each emitted tag ends with a bare "|", for example "speech|".
     */
    public static String getSubTag() {
        return "";
    }

    // Each message is written when the configured level allows it or the tag is debug-loggable.
    public static void logError(String msg) {
        if (level <= Log.ERROR || Log.isLoggable(tag, Log.DEBUG)) {
            emitError(tag + "|" + getSubTag(), msg);
        }
    }

    public static void logDebug(String msg) {
        if (level <= Log.DEBUG || Log.isLoggable(tag, Log.DEBUG)) {
            emitDebug(tag + "|" + getSubTag(), msg);
        }
    }

    public static void logWarn(String msg) {
        if (level <= Log.WARN || Log.isLoggable(tag, Log.DEBUG)) {
            emitWarn(tag + "|" + getSubTag(), msg);
        }
    }

    public static void logInfo(String msg) {
        if (level <= Log.INFO || Log.isLoggable(tag, Log.DEBUG)) {
            emitInfo(tag + "|" + getSubTag(), msg);
        }
    }
}
