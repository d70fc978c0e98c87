package swarm.toolkit.api;

import java.util.Map;

/**
 * Receives events as keyed maps and messages as tagged text.
 */
public interface EventSink {

    /**
     * Event tracking
     */
    void event(String category, String event, Map<String, Object> events);

    /**
     * Track message
     * @param tag tracking tag
     * @param message tracking message
     */
    void track(String tag, String message);

    void flush(String tag);
}
