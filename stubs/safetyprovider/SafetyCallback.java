package safetyprovider;

import org.json.JSONObject;

/** Stand-in for the safety SDK's event callback: what its pages hand back to the host. */
public interface SafetyCallback {
    void onJsonReceived(JSONObject jsonObject);

    void onUrlReceived(String url);
}
