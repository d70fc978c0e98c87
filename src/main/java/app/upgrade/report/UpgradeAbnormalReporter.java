/*
 * Builds attribute maps and sends them through the OmegaTracker singleton under the same event
 * name. api_type and exceptional_key tell an abnormal upgrade apart from a switch result. If the
 * analytics class is absent, nothing is sent.
 */
package app.upgrade.report;

import u40.UpgradeResponse;

import java.util.HashMap;
import java.util.Map;

public class UpgradeAbnormalReporter {

    //升级异常上报
    public static void reportAbnormal(UpgradeResponse response, String exceptionalKey) {
        // response must not be null, since its fields are read directly.
        Map<String, Object> map = new HashMap<>();
        map.put("api_type", "v2");
        map.put("exceptional_key", exceptionalKey);
        map.put("sdk_version", "2.2.48-androidx");
        map.put(ReportKeys.TASK_ID, response.taskId);
        map.put(ReportKeys.UPDATE_TYPE, response.updateType);
        map.put(ReportKeys.VERSION_ID, response.versionId);
        OmegaTracker.getInstance().trackEventWithAttributes("tech_upgrade_abnormal_data", map);
    }

    //升级开关结果上报
    public static void reportUpdateSwitch() {
        // Sends only fixed values; no response data is attached.
        Map<String, Object> map = new HashMap<>();
        map.put("api_type", "switch");
        map.put("exceptional_key", "update");
        map.put("sdk_version", "2.2.48-androidx");
        OmegaTracker.getInstance().trackEventWithAttributes("tech_upgrade_abnormal_data", map);
    }

}
