/*
 * Static logging facade that formats a printf-style message, wraps it with a tag from a
 * LogContext, and forwards info, warn and error lines to one shared logger. Every convenience
 * method funnels into log. On each call, log rereads the global enable switch from LogConfig,
 * formats the message at most once, and picks the logger method by numeric level. The verbose flag
 * only adds a formatting pass before the enabled check, and that result is reused afterwards.
 */
package app.maptrack;

import android.text.TextUtils;

import com.didi.sdk.business.api.LogConfig;
import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public final class MapLogger {
    public static boolean enabled;
    public static String tag = "maplog";
    /**
     * Created once at class load with the initial tag, so reassigning tag later does not rename
     * this logger.
     */
    public static final Logger logger = LoggerFactory.getLogger(tag);
    public static boolean verbose = false;

    public static void setVerbose(boolean verbose) {
        MapLogger.verbose = verbose;
    }

    public static LogContext createContext(String tagName) {
        LogContext logContext = new LogContext();
        if (!TextUtils.isEmpty(tagName)) {
            logContext.setTag(tagName);
        }
        return logContext;
    }

    /**
     * Nothing is logged when there is neither a format nor a throwable. A throwable alone yields
     * an empty message.
     */
    public static void log(int level, Throwable throwable, String tagName, String format, Object... args) {
        if (TextUtils.isEmpty(format) && throwable == null) {
            return;
        }
        // Refreshed on every call, so the public field reflects only the last log attempt.
        enabled = LogConfig.isLogEnabled();
        String message = "\u65e5\u5fd7\u6253\u5370--format --exception";
        LogContext logContext;
        String verboseMessage;
        if (verbose) {
            logContext = createContext(tagName);
            if (TextUtils.isEmpty(format)) {
                verboseMessage = "";
            } else {
                verboseMessage = "\u65e5\u5fd7\u6253\u5370--format --exception";
                try {
                    verboseMessage = String.format(format, args);
                } catch (Exception ignored) {
                }
            }
            // the verbose line is built and checked, but never printed
            TextUtils.isEmpty(new StringBuffer().append(logContext.getTag()).append(" ").append(verboseMessage).append(" ").append(logContext.getMessage()).toString());
        } else {
            logContext = null;
            verboseMessage = null;
        }
        if (!enabled) {
            return;
        }
        if (logContext == null) {
            logContext = createContext(tagName);
        }
        // Reuses the verbose pass's text instead of formatting twice.
        if (verboseMessage == null) {
            if (TextUtils.isEmpty(format)) {
                message = "";
            } else {
                // If the format and args mismatch, String.format throws and the fixed fallback
                // text already in message is logged instead.
                try {
                    message = String.format(format, args);
                } catch (Exception ignored) {
                }
            }
        } else {
            message = verboseMessage;
        }
        // only info (4), warn (5) and error (6) reach the logger
        if (level != 4) {
            if (level != 5) {
                if (level == 6) {
                    if (throwable == null) {
                        logger.error("%s %s %s", logContext.getTag(), message, logContext.getMessage());
                    } else {
                        // With a throwable the line is preformatted, since this overload takes a
                        // message string plus the throwable.
                        logger.error(String.format("%s %s %s", logContext.getTag(), message, logContext.getMessage()), throwable);
                    }
                }
            } else if (throwable == null) {
                logger.warn("%s %s %s", logContext.getTag(), message, logContext.getMessage());
            } else {
                logger.warn(String.format("%s %s %s", logContext.getTag(), message, logContext.getMessage()), throwable);
            }
        } else {
            // Any throwable passed with level 4 is not forwarded.
            logger.info("%s %s %s", logContext.getTag(), message, logContext.getMessage());
        }
    }

    /**
     * With no format the message is empty. With no tag the tag is empty too, so error(e) logs two
     * spaces followed by the throwable.
     */
    public static void error(Throwable throwable) {
        log(6, throwable, null, null, new Object[0]);
    }

    public static void error(String tagName, Throwable throwable) {
        log(6, throwable, tagName, null, new Object[0]);
    }

    public static void logErrorWithCause(String tagName, Throwable throwable) {
        log(6, throwable, tagName, null, new Object[0]);
    }

    public static void logError(Throwable throwable) {
        log(6, throwable, null, null, new Object[0]);
    }

    /**
     * Level 3 falls outside the levels log forwards, so this produces no output. verboseFormat, at
     * level 2, behaves the same way.
     */
    public static void debug(String tagName, String format, Object... args) {
        log(3, null, tagName, format, args);
    }

    public static void errorFormat(String tagName, String format, Object... args) {
        log(6, null, tagName, format, args);
    }

    public static void logErrorFormat(String tagName, String format, Object... args) {
        log(6, null, tagName, format, args);
    }

    public static void info(String tagName, String format, Object... args) {
        log(4, null, tagName, format, args);
    }

    public static void verboseFormat(String tagName, String format, Object... args) {
        log(2, null, tagName, format, args);
    }

    /**
     * Supplies the text placed before and after the formatted message. message has no setter here
     * and stays empty unless the public field is assigned directly.
     */
    public static class LogContext {
        public String tag = "";
        public String message = "";

        public LogContext() {
        }

        public String getTag() {
            return this.tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
