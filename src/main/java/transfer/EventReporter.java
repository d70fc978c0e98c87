/*
 * Sends tracking events. A caller passes an event id string to report, which puts it into a fresh
 * map under the key "eventid" and hands that map to EventTracker.
 */
package transfer;

import com.didi.safety.god.http.EventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报
 */

public class EventReporter {
    /**
     * These are the event id strings sent as the "eventid" value. report does not check that its
     * argument is one of them, so any string goes through.
     */
    public static final String EVENT_INIT = "101010";
    public static final String EVENT_LOAD = "101002";
    public static final String EVENT_ENTER = "101001";
    public static final String EVENT_PREPARE = "101020";
    public static final String EVENT_PAY_INIT = "101021";
    public static final String EVENT_PAY_START = "101022";
    public static final String EVENT_PAY_RESULT = "101023";
    public static final String EVENT_PAY_CANCEL = "101024";
    public static final String EVENT_SCAN_START = "101012";
    public static final String EVENT_SCAN_RESULT = "101013";
    public static final String EVENT_RESULT = "101032";
    public static final String EVENT_SUCCESS = "101030";
    public static final String EVENT_ERROR_CODE = "101033";
    public static final String EVENT_ERROR_DESC = "101034";
    public static final String EVENT_HOST_PACKAGE = "101037";
    public static final String EVENT_CALLBACK = "101041";
    public static final String EVENT_SRC_PACKAGE = "101040";
    public static final String EVENT_JAR_VERSION = "101051";
    public static final String EVENT_PACKAGE_INFO = "101042";
    public static final String EVENT_PROGRESS = "101036";

    /**
     * Each call builds its own single-entry map, so calls share no state.
     */
    public static void report(String eventId) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventid", eventId);
        EventTracker.track(map);
    }
}
