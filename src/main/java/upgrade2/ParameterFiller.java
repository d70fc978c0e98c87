/*
 * Writes upgrade request parameters into a caller's map in three groups: app identity, device
 * details, and business values taken from UpgradeConfig. Each method mutates the map in place, so
 * a later put for the same key replaces an earlier one.
 */
package upgrade2;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import java.util.Map;

import app.upgrade.report.OmegaTracker;
import util.DeviceInfo;
import util.NetworkInfo;

/**
 * fills the current upgrade request parameters
 */
public class ParameterFiller {

    public void fillAppParams(Context context, Map<String, String> params) {

        params.put(UpgradeKeys.osTypeKey, "android");
        params.put(UpgradeKeys.versionCodeKey, String.valueOf(DeviceInfo.versionCode()));
        params.put(UpgradeKeys.versionKey, DeviceInfo.versionName());
        params.put(UpgradeKeys.networkTypeKey, NetworkInfo.networkType());
        params.put(UpgradeKeys.appNameKey, DeviceInfo.appName());
        params.put(UpgradeKeys.oidKey, OmegaTracker.getInstance().getOmegaId());
        // The uid is added only when a uid getter is configured; fillBusinessParams writes the
        // same key again.
        if (UpgradeConfig.uidGetter != null) {
            params.put(UpgradeKeys.uidKey, UpgradeConfig.uidGetter.getDidiPassengerUid());
        }
    }

    public void fillDeviceParams(Context context, Map<String, String> params) {

        params.put(UpgradeKeys.modelKey, DeviceInfo.model());
        params.put(UpgradeKeys.osVersionKey, DeviceInfo.osVersion());
        params.put(UpgradeKeys.pixelsKey, DeviceInfo.pixels());
        params.put(UpgradeKeys.cpuKey, DeviceInfo.cpu());
        params.put(UpgradeKeys.cpuAbiKey, DeviceInfo.cpuAbi());
        params.put(UpgradeKeys.brandKey, DeviceInfo.brand());
        // The SDK version is a fixed string, not read from the build.
        params.put(UpgradeKeys.sdkVersionKey, "2.2.48-androidx");
    }

    public void fillBusinessParams(Map<String, String> params) {

        if (UpgradeConfig.cityIdGetter != null) {
            params.put(UpgradeKeys.cityIdKey, UpgradeConfig.cityIdGetter.getCityId());
        }
        if (UpgradeConfig.uidGetter != null) {
            params.put(UpgradeKeys.uidKey, UpgradeConfig.uidGetter.getDidiPassengerUid());
        }
        if (UpgradeConfig.languageGetter != null) {
            params.put(UpgradeKeys.langKey, UpgradeConfig.languageGetter.getLanguage());
        }
        // Extra params go in after city, uid and lang, so an extra with one of those keys replaces
        // it; e.g. extras holding city_id 5 override the city getter's value.
        if (UpgradeConfig.extraParams != null && UpgradeConfig.extraParams.size() > 0) {
            params.putAll(UpgradeConfig.extraParams);
        }

        // These puts come after the extras, so biz name, biz id and a non-empty channel win over
        // extras with the same keys.
        if (UpgradeConfig.businessNameGetter != null) {
            params.put(UpgradeKeys.bizNameKey, UpgradeConfig.businessNameGetter.getBusinessName());
        }
        if (UpgradeConfig.businessIdGetter != null) {
            // Concatenating with an empty string turns whatever type getBusinessId returns into
            // its string form.
            params.put(UpgradeKeys.bizIdKey, UpgradeConfig.businessIdGetter.getBusinessId() + "");
        }
        if (!TextUtils.isEmpty(UpgradeConfig.channel)) {
            params.put(UpgradeKeys.channelKey, UpgradeConfig.channel);
        }
    }
}
