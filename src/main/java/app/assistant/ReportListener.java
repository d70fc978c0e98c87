/*
 * Receives errors with a severity level, timing durations and tagged log lines.
 */
package app.assistant;

public interface ReportListener {
    void onError(Exception e, int level);
    void onDuration(long expectTime, long cost);
    void onLog(String tag, String data);
}
