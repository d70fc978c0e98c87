/*
 * Accepts log records at three severities: plain log, error and warn.
 */
package d1;

public interface LocLogger {
    void log(String record);

    void error(String record);

    void warn(String record);
}
