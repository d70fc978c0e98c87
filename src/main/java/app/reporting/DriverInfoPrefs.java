/*
 * Holds the key names and defaults for driver details kept in the "driverInfo" preferences file,
 * and reads a few of them through the read helpers of SharedPrefsStore. One shared instance comes
 * from getInstance. The car type is kept in memory after its first read, and clearPrefs wipes the
 * whole file.
 */
package app.reporting;

import android.content.Context;

/**
 * Driver information as stored to prefs by this SDK
 */
public final class DriverInfoPrefs extends SharedPrefsStore{

    public static final int zeroStatus = 0;
    /**
     * Returned by getDriverRole when no role has been stored.
     */
    public static final int defaultRole = 2;

    public static final String qrcodeUrlKey = "qrcode_url";
    public static final String driverCityNameKey = "driver_city_name";
    public static final String driverCurrentCityNameKey = "driver_current_city_name";
    public static final String driverCityIdKey = "driver_city_id";
    public static final String driverRoleKey = "driver_role";
    public static final String driverNameKey = "driver_name";
    public static final String companyKey = "company";
    public static final String driverDoubleIdentityKey = "driver_double_identity";// 司机双证类型
    public static final String driverSerialIdKey = "driver_serialid";// 工牌号
    public static final String licenseKey = "license";// 司机证件类型
    public static final String driverBusinessIdKey = "driver_business_id";// 司机业务id
    public static final String driverBalanceKey = "driver_balance";// 司机余额
    public static final String driverPhotoUrlKey = "driver_photo_url";//头像
    public static final String carTypeKey = "car_type";


    public static final String nearestAccountKey = "nearest_account";
    public static final String coopModeKey = "coop_mode";

    public DriverInfoPrefs(Context context){
        super(context);
    }

    public static DriverInfoPrefs instance;
    /**
     * Builds the instance on the first call with the Context passed then; later calls return that
     * same object and ignore their Context argument.
     */
    public synchronized static DriverInfoPrefs getInstance(Context context) {
        if(instance == null) {
            synchronized (DriverInfoPrefs.class) {
                if(instance == null) {
                    instance = new DriverInfoPrefs(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "driverInfo";
    }

    /**
     * Null means not yet read. After the first getCarType call it holds the stored value or an
     * empty string, and later changes to the stored value are not seen through getCarType.
     */
    public String cachedCarType = null;
    public String getCarType() {
        if(cachedCarType == null) {
            cachedCarType = getString(carTypeKey, "");
        }
        return cachedCarType;
    }

    public int getDriverRole() {
        return getInt(driverRoleKey, defaultRole);
    }

    public void clearPrefs() {
        // clear only stages the removal on the shared editor; apply is what writes it,
        // asynchronously.
        clear();
        editor.apply();
    }
}
