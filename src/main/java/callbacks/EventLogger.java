/*
 * Logging sink with one tag-and-message method per severity or kind, plus a map form for
 * structured parameters and a three-string form with an extra field.
 */
package callbacks;

import java.util.Map;

public interface EventLogger {
    void logMetric(String tag, String message);
    void logEvent(String tag, String message);
    void logInfo(String tag, String message);
    void logDebug(String tag, String message);
    void logWarn(String tag, String message);
    void logError(String tag, String message);
    void logFatal(String tag, String message);
    void logMap(Map<String, Object> params);
    void logTriple(String tag, String message, String extra);
}
