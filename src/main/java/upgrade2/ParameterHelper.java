/*
 * Keeps one shared parameter map for upgrade requests, filled through ParameterFiller; init must
 * run before getParams adds anything to it.
 */
package upgrade2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParameterHelper {

    public final static String TAG = "UpgradeSDK_ParameterHelper";
    public volatile static ParameterHelper instance;

    public Map<String, String> params = new HashMap<>();
    public ParameterFiller filler = new ParameterFiller();
    public static boolean initialized = false;

    public static ParameterHelper getInstance() {
        if (instance == null) {
            synchronized (ParameterHelper.class) {
                if (instance == null) {
                    instance = new ParameterHelper();
                }
            }
        }
        return instance;
    }

    /**
     * App and device values are filled only on the first call, while business values are refilled
     * on every call, so a changed city, language or extras set is picked up.
     */
    public void init(Context context) {
        if (!initialized) {
            //初始化app级别参数
            filler.fillAppParams(context, params);
            //初始化device级别参数
            filler.fillDeviceParams(context, params);
        }
        //初始化business级别参数
        filler.fillBusinessParams(params);

        initialized = true;
    }

    /**
     * Returns the shared map itself, not a copy; before init it is returned unchanged, without the
     * immediately flag.
     */
    public Map<String, String> getParams(boolean immediately) {
        if (initialized && params != null) {
            params.put(UpgradeKeys.immediatelyKey, immediately ? "1" : "0");
        }
        return params;
    }
}
