/*
 * Creates LogRecord and EventBuilder objects on request, and reports a name and parameter map by
 * building an event and tracking it.
 */
package pay.tracker;

import android.text.TextUtils;

import java.util.Map;

public class OmegaTrackerImpl implements Tracker {
    public static final String TRACKER_NAME = "PayOmegaTracker";

    @Override
    public LogRecord createLog(String pmn, String name, String se) {
        return new LogRecord(pmn, name, se);
    }

    @Override
    public EventBuilder createEvent(String pmn) {
        return new EventBuilder(pmn);
    }

    @Override
    public void track(String pmn, Map<String, Object> params) {
        // Empty names or null maps are dropped before any builder is created.
        if (!TextUtils.isEmpty(pmn) && params != null) {
            createEvent(pmn).withParams(params).track();
        }
    }
}
