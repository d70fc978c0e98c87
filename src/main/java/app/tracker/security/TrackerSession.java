/*
 * Holds the current tracking session copied from an ITrackerContext and optional extra data. Two
 * of its values, the country name and the coordinate name, are stored encrypted in
 * SharedPreferences under keys built from the driver id. update fills the fields and saveToPrefs
 * writes them. The load and compare methods read them back to tell whether the stored values still
 * match the session.
 */
package app.tracker.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraData;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import cipher.StringCipher;
import util.KeyNames;
import util.PrefsUtil;

/**
 * TrackerSession数据模型
 * <p>
 * 存储当前安全跟踪会话的信息，并可将司机国家和坐标保存到SharedPreferences。
 */
public class TrackerSession {
    public String token = null;
    public int dataSourceType;
    public String driverId = null;
    public int bizType = -1;
    public String sourcePrefix = "";
    /**
     * Despite its name, update sets this to the country's name, and saveToPrefs stores it under
     * the country key.
     */
    public String driverName;
    public String coordinate;
    public String extraData;

    /**
     * 获取司机国家信息
     *
     * @return 司机所在国家
     */
    public String getDriverName() {
        return driverName;
    }

    /**
     * 获取认证令牌
     *
     * @return 认证令牌
     */
    public String getToken() {
        return token;
    }

    /**
     * 加载保存的司机国家信息
     *
     * @param context 应用上下文
     * @return 保存的司机国家信息
     */
    public final String loadDriverCountry(Context context) {
        // The key joins driverId with the country key text; if update has not run, driverId is
        // null and Java string concatenation turns it into "null". A missing entry passes null to
        // StringCipher.decrypt.
        SharedPreferences sp = PrefsUtil.getPrefs(context);
        String countryCipher = sp.getString(
                KeyNames.fullKey(driverId + SecurityTrackerConstants.driverCountryKey),
                null);
        return StringCipher.decrypt(countryCipher);
    }

    /**
     * 保存司机国家和坐标信息到SharedPreferences
     *
     * @param context 应用上下文
     */
    public void saveToPrefs(Context context) {
        SharedPreferences.Editor edit = PrefsUtil.getEditor(context);
        // Empty or null values are skipped rather than written, so a previously saved value for
        // that key stays in place.
        if (!TextUtils.isEmpty(driverName)) {
            edit.putString(KeyNames.fullKey(driverId + SecurityTrackerConstants.driverCountryKey),
                    StringCipher.encrypt(driverName));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            edit.putString(KeyNames.fullKey(driverId + SecurityTrackerConstants.driverCoordinateKey),
                    StringCipher.encrypt(coordinate));
        }
        // apply commits the edit in memory at once and writes it to disk in the background.
        edit.apply();
    }

    /**
     * 加载保存的司机坐标信息
     *
     * @param context 应用上下文
     * @return 保存的司机坐标信息
     */
    public final String loadDriverCoordinate(Context context) {
        SharedPreferences sp = PrefsUtil.getPrefs(context);
        String cipher = sp.getString(
                KeyNames.fullKey(driverId + SecurityTrackerConstants.driverCoordinateKey),
                null);
        return StringCipher.decrypt(cipher);
    }

    /**
     * 更新会话信息
     *
     * @param context 上下文接口
     * @param extras  外部额外数据
     */
    public void update(ITrackerContext context,
                       ExtraData extras) {
        // A null context leaves every session field unchanged; extras are handled separately
        // below.
        if (context != null) {
            this.token = context.getToken();
            this.driverId = context.getDriverId();
            this.bizType = context.getBizType();
            this.dataSourceType = context.getDataSourceType();

            // Country and coordinate are overwritten only when present, so a context without them
            // keeps the previous values.
            Country country = context.getCountry();
            if (country != null) {
                this.driverName = country.getName();
            }

            GPSCoordinate position = context.getGPSCoordinate();
            if (position != null) {
                this.coordinate = position.getName();
            }

            AppSource appSource = context.getAppSource();
            // The "C" prefix needs both the hitchhiking app source and biz type 259. update only
            // ever sets the prefix, so once set it stays for this object.
            if (appSource == AppSource.DIDI_HITCHHIKING
                    && bizType == SecurityTrackerConstants.HitchhikingSource.hitchhikingType) {
                this.sourcePrefix = "C";
            }
        }

        if (extras != null) {
            this.extraData = extras.getData();
        }
    }

    /**
     * 获取数据源类型
     *
     * @return 数据源类型
     */
    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * 获取当前位置坐标
     *
     * @return 当前位置坐标
     */
    public String getCoordinate() {
        return coordinate;
    }

    /**
     * 从上下文更新
     *
     * @param context 上下文接口
     */
    public void updateFromContext(ITrackerContext context) {
        update(context, null);
    }

    /**
     * 获取外部额外数据
     *
     * @return 外部额外数据
     */
    public String getExtraData() {
        return extraData;
    }

    /**
     * 检查司机国家是否一致
     *
     * @param context 应用上下文
     * @return 当前会话司机国家与保存的司机国家是否一致
     */
    public boolean isDriverCountrySame(Context context) {
        String saved = loadDriverCountry(context);
        // TextUtils.equals treats two nulls as equal, so a session with no country and nothing
        // saved counts as the same.
        return TextUtils.equals(driverName, saved);
    }

    /**
     * 获取完整的司机ID
     *
     * @return 带有前缀的完整司机ID
     */
    public String getFullDriverId() {
        if (TextUtils.isEmpty(sourcePrefix)) {
            return driverId;
        }
        // With prefix "C" and driver id "123" this returns "C123"; an empty prefix returns the id
        // unchanged, including null.
        return sourcePrefix + driverId;
    }

    /**
     * 检查当前坐标是否已保存
     *
     * @param context 应用上下文
     * @return 当前坐标是否已保存
     */
    public boolean isCoordinateSaved(Context context) {
        String saved = loadDriverCoordinate(context);
        return TextUtils.equals(coordinate, saved);
    }

    /**
     * 获取业务类型
     *
     * @return 业务类型
     */
    public int getBizType() {
        return bizType;
    }
}
