/*
 * Builds the JSON reply for one bridge action. A response starts with an action, a code and a
 * message, defaulting to 1000 and "SUCCESS"; callers add entries with putResult and then call
 * build, which serializes code, message and result into jsonString. The action name itself is
 * never written into the JSON.
 */
package appeal;

import androidx.annotation.NonNull;

import common.ErrorLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * WebView返回数据
 */
public class BridgeResponse {
    public final String action;
    public final int code;
    public final String message;
    @NonNull
    public final Map<String, Object> result;
    /**
     * Stays null until build runs, and is not refreshed by later putResult calls.
     */
    public String jsonString;

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;

    public BridgeResponse(String action) {
        this(action, CODE_SUCCESS, "SUCCESS");
    }

    public BridgeResponse(String action, int code, String message) {
        this.action = action;
        this.code = code;
        this.message = message;
        this.result = new HashMap<>();
    }

    public String getJsonString() {
        return jsonString;
    }
    /**
     * Call this after the last putResult, because jsonString is a snapshot. An empty result is
     * written as the string "{}" rather than a nested object, and any exception leaves the output
     * as "{}".
     */
    public BridgeResponse build() {
        String json = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("message", message);
            if (result.isEmpty()) {
                jsonObject.put("result", "{}");
            } else {
                jsonObject.put("result", new JSONObject(result));
            }
            json = jsonObject.toString();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        this.jsonString = json;
        return this;
    }

    public BridgeResponse putResult(String key, Object value) {
        result.put(key, value);
        return this;
    }

}
