/*
 * Logging interface taking a tag and message at levels from verbose to fatal, plus wtf; warn,
 * error, critical, fatal and wtf also take a Throwable.
 */
package swarm.toolkit.api;

/**
 * 日志API
 */
public interface Logger {

    /** Verbose */
    void verbose(String tag, String message);

    /** Trace */
    void trace(String tag, String message);

    /** Debug */
    void debug(String tag, String message);

    /** Info */
    void info(String tag, String message);

    /** Notice */
    void notice(String tag, String message);

    /** Warn */
    void warn(String tag, String message, Throwable exception);

    /** Error */
    void error(String tag, String message, Throwable exception);

    /** Critical */
    void critical(String tag, String message, Throwable exception);

    /** Fatal */
    void fatal(String tag, String message, Throwable exception);

    void wtf(String tag, String message, Throwable exception);

    /**
     * Enabled checks exist only for verbose, debug, info, warn and error; trace, notice, critical,
     * fatal and wtf have none.
     */
    boolean isVerboseEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();
}
