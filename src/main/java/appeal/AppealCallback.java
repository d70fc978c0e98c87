/*
 * Receives each page action from the appeal screen with its JSON parameters.
 */
package appeal;

import org.json.JSONObject;

/**
 * 申诉界面的页面操作动作回调
 */
public interface AppealCallback {
    void onResult(String action, JSONObject params);
}
