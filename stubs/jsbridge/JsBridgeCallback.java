package jsbridge;

import org.json.JSONObject;

/** Stand-in for the hybrid web SDK's bridge callback: hands a module's result back to the page. */
public interface JsBridgeCallback {
    void onCallBack(JSONObject result);
}
