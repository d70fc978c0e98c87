/*
 * Declares the logging calls handed out by LogManager: four levels take a format with arguments,
 * while error and throwable take a Throwable.
 */
package aoe.logging;

/**
 * Logger interface.
 */
public interface Logger2 {
    void logVerbose(String fmt, Object... args);
    void logDebug(String fmt, Object... args);
    void logInfo(String fmt, Object... args);
    void logError(String fmt, Throwable throwable);
    void logWarn(String fmt, Object... args);
    void logThrowable(String fmt, Throwable throwable);

}
