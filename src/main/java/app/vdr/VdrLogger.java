/*
 * Sink for log text at three levels, installed into LogManager through setLogger.
 */
package app.vdr;

public interface VdrLogger {
    void log(String msg);

    void error(String msg);

    void warn(String msg);
}
