/*
 * Collects first-occurrence timings, coordinates and codes from map startup into one process-wide
 * attribute map and sends them as a single analytics event. Callers reach the shared recorder
 * through getInstance and call record methods as milestones happen. Each record method keeps the
 * first value written for its key and ignores later calls. reportEvent, run directly or by
 * recordAnnotationUpdate, fills missing timestamps with -1 and sends the map once. reset clears
 * the map and rearms sending, and every instance method here synchronizes on the recorder.
 */
package app.maptrack;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerfRecorder {
    public static final String addProductIdTime = "add_productid_time";
    /**
     * Lazily created by getInstance and never cleared. reset empties the map but keeps this
     * object.
     */
    public static MapPerfRecorder instance = null;
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String launchTypeHot = "hot";
    public static final String launchTypeCold = "cold";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String mapShowTime = "map_show_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String productId = "productid";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mapVendor = "map_vendor";
    /**
     * Keys are the constants above or any string given to recordNamedTime. Times are epoch
     * milliseconds stored as Long, while placeholders are Integer -1.
     */
    public Map<String, Object> attributes = new HashMap();
    /**
     * Set after the first send, so reportEvent tracks at most one event until reset.
     */
    public boolean eventSent = false;

    /**
     * Both the method and the inner block lock the class monitor, so racing first calls still
     * create one instance.
     */
    public static synchronized MapPerfRecorder getInstance() {
        MapPerfRecorder mapPerfRecorder;
        synchronized (MapPerfRecorder.class) {
            if (instance == null) {
                instance = new MapPerfRecorder();
            }
            mapPerfRecorder = instance;
        }
        return mapPerfRecorder;
    }

    /**
     * Uses the wall clock at call time. A second call, or a -1 left by reportEvent, keeps the
     * existing value.
     */
    public synchronized void recordMapCreate() {
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public synchronized void recordMapInitialize() {
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * The longitude key guards all three writes, so the first fix wins. For example, calls with
     * (116.3, 39.9) then (121.4, 31.2) keep 116.3 and 39.9.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (attributes.get(locFirstShowLng) == null) {
            attributes.put(locFirstShowLng, Double.valueOf(lng));
            attributes.put(locFirstShowLat, Double.valueOf(lat));
            attributes.put(locFirstShowTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public synchronized void recordMapShow() {
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Takes the timestamp from the caller rather than the clock, and is guarded by the longitude
     * key like recordLocFirstShow.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (attributes.get(pinRequestLng) == null) {
            attributes.put(pinRequestLng, Double.valueOf(lng));
            attributes.put(pinRequestLat, Double.valueOf(lat));
            attributes.put(pinRequestTime, Long.valueOf(time));
        }
    }

    /**
     * Stores the state code together with the position and the caller's time, on the first call
     * only.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (attributes.get(pinResponseLng) == null) {
            attributes.put(pinResponseLng, Double.valueOf(lng));
            attributes.put(pinResponseLat, Double.valueOf(lat));
            attributes.put(pinResponseState, Integer.valueOf(state));
            attributes.put(pinResponseTime, Long.valueOf(time));
        }
    }

    /**
     * Guarded by the latitude key. The three result slots are independent, so each can be set
     * once, in any order.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attributes.get(pinResultLat1) == null) {
            attributes.put(pinResultLat1, Double.valueOf(lat));
            attributes.put(pinResultLng1, Double.valueOf(lng));
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(pinResultLat2) == null) {
            attributes.put(pinResultLat2, Double.valueOf(lat));
            attributes.put(pinResultLng2, Double.valueOf(lng));
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(pinResultLat3) == null) {
            attributes.put(pinResultLat3, Double.valueOf(lat));
            attributes.put(pinResultLng3, Double.valueOf(lng));
        }
    }

    /**
     * Reports on every call, even when the update itself was ignored. After the first send, later
     * calls only re-run the -1 fill.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (attributes.get(annotationUpdateLng) == null) {
            attributes.put(annotationUpdateLng, Double.valueOf(lng));
            attributes.put(annotationUpdateLat, Double.valueOf(lat));
            attributes.put(annotationUpdateTime, Long.valueOf(time));
        }
        reportEvent();
    }

    /**
     * Stamps the response time with the first code. A later call with a different code is ignored.
     */
    public synchronized void recordLocationPoiResponse(int code) {
        if (attributes.get(locationPoiResponseCode) == null) {
            attributes.put(locationPoiResponseCode, Integer.valueOf(code));
            attributes.put(locationPoiResponseTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * The id key guards the write, so a -1 placeholder on addProductIdTime does not block a later
     * first id from replacing it.
     */
    public synchronized void recordProductId(int id) {
        if (attributes.get(productId) == null) {
            attributes.put(productId, Integer.valueOf(id));
            attributes.put(addProductIdTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public synchronized void recordLocFirstErr(int code) {
        if (attributes.get(locFirstErrCode) == null) {
            attributes.put(locFirstErrCode, Integer.valueOf(code));
            attributes.put(locFirstErrTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Stores the caller's type string as given, with the wall-clock time, on the first call only.
     */
    public synchronized void recordAppLaunchType(String type) {
        if (attributes.get(appLaunchType) == null) {
            attributes.put(appLaunchType, type);
            attributes.put(appLaunchTime, Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * No timestamp is stored for the vendor, and it is not among the keys reportEvent fills.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (attributes.get(mapVendor) == null) {
            attributes.put(mapVendor, Integer.valueOf(vendor));
        }
    }

    // fills missing times with -1 and tracks the event once
    public synchronized void reportEvent() {
        // Placeholders go in before the send so each listed time key is present. Record methods
        // test the same key for null, so later calls to recordMapCreate, recordMapInitialize,
        // recordMapShow, or recordNamedTime for a filled key keep the -1.
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, -1);
        }
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, -1);
        }
        if (attributes.get(locFirstShowTime) == null) {
            attributes.put(locFirstShowTime, -1);
        }
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, -1);
        }
        if (attributes.get(pinRequestTime) == null) {
            attributes.put(pinRequestTime, -1);
        }
        if (attributes.get(pinResponseTime) == null) {
            attributes.put(pinResponseTime, -1);
        }
        if (attributes.get(annotationUpdateTime) == null) {
            attributes.put(annotationUpdateTime, -1);
        }
        if (attributes.get(addProductIdTime) == null) {
            attributes.put(addProductIdTime, -1);
        }
        if (attributes.get(locFirstErrTime) == null) {
            attributes.put(locFirstErrTime, -1);
        }
        if (attributes.get(internalMapInitializedTime) == null) {
            attributes.put(internalMapInitializedTime, -1);
        }
        // The map is handed over as it is now. Values recorded after the first send are not sent
        // until reset and another report.
        if (!this.eventSent) {
            Event newEvent = Omega.newEvent("map_element_show_time");
            newEvent.putAllAttrs(this.attributes);
            newEvent.putNetType();
            Omega.trackEvent(newEvent);
            this.eventSent = true;
        }
    }

    public synchronized void checkAttributes() {
        if (this.attributes == null) {
            return;
        }
    }

    /**
     * Logs the key and time at info level on every call, but stores only the first time for the
     * key. Because the check uses containsKey, any existing value, including -1, blocks the write.
     */
    public synchronized void recordNamedTime(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        MapLogger.info("Track", "%s=%s", key, Long.valueOf(currentTimeMillis));
        if (!this.attributes.containsKey(key)) {
            this.attributes.put(key, Long.valueOf(currentTimeMillis));
        }
    }

    /**
     * Clears every attribute, placeholders included, so the record methods and the next
     * reportEvent start again on this same instance.
     */
    public synchronized void reset() {
        this.attributes.clear();
        this.eventSent = false;
    }
}
