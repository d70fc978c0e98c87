/*
 * Formats log lines and writes them to Android's log under a tag. Instance methods use the tag
 * fixed at construction, and static methods take their tag or fall back to DEFAULT_TAG. The aoe
 * Logger2 methods forward to the matching instance methods. Every path ends in write, and the
 * methods taking a pattern and args run format first, which never throws on a bad pattern.
 */
package logging;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The app's logger: one instance per tag from LoggerFactory, plus static calls that name their
 * tag. Every line goes to Android's log.
 */
public class Logger implements LogWriter, aoe.logging.Logger2 {
    public static final String DEFAULT_TAG = "Logger";

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String fmt, Object... args) {
        write(Log.DEBUG, tag, format(fmt, args), null);
    }

    public void info(String fmt, Object... args) {
        write(Log.INFO, tag, format(fmt, args), null);
    }

    public void warn(String fmt, Object... args) {
        write(Log.WARN, tag, format(fmt, args), null);
    }

    /**
     * When the second argument is a Throwable, Java picks this fixed-arity overload over the
     * varargs one, so msg is written unformatted with the stack trace after it.
     */
    public void warn(String msg, Throwable t) {
        write(Log.WARN, tag, msg, t);
    }

    public void error(String fmt, Object... args) {
        write(Log.ERROR, tag, format(fmt, args), null);
    }

    public void error(String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public void println(String msg) {
        write(Log.INFO, tag, msg, null);
    }

    @Override
    public void logVerbose(String fmt, Object... args) {
        write(Log.VERBOSE, tag, format(fmt, args), null);
    }

    @Override
    public void logDebug(String fmt, Object... args) {
        debug(fmt, args);
    }

    @Override
    public void logInfo(String fmt, Object... args) {
        info(fmt, args);
    }

    @Override
    public void logWarn(String fmt, Object... args) {
        warn(fmt, args);
    }

    /**
     * Both Throwable-taking methods end at error(String, Throwable), so fmt is written as given,
     * never formatted, and a null throwable gives a plain line.
     */
    @Override
    public void logError(String fmt, Throwable throwable) {
        error(fmt, throwable);
    }

    @Override
    public void logThrowable(String fmt, Throwable throwable) {
        error(fmt, throwable);
    }

    public static void log(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void exception(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    /** Writes one line, with the throwable's stack after it. */
    public static void write(int priority, String tag, String msg, Throwable t) {
        // A null msg is written as the text "null", and a null tag falls back to DEFAULT_TAG.
        String line = msg == null ? "null" : msg;
        if (t != null) {
            line = line + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, line);
    }

    /** Formats with String.format; a format that does not fit its args is logged as given. */
    public static String format(String fmt, Object... args) {
        // With no args the pattern is never parsed, so "100%" stays as given. format("%d", "x")
        // throws inside String.format, and the catch returns "%d" unchanged.
        if (fmt == null || args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (IllegalFormatException e) {
            return fmt;
        }
    }
}
