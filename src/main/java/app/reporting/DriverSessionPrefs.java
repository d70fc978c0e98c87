/*
 * Reads the signed-in driver's session data from the "imconfig" preferences file. The phone and
 * the driver id are kept in static volatile fields shared by all instances, so repeated calls skip
 * the file. The token comes from the login library's store rather than from this file.
 * getDriverIdAsLong builds on getDriverId, parsing its string once and caching the number.
 */
package app.reporting;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogManager;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.OneLoginFacade;

public final class DriverSessionPrefs extends SharedPrefsStore{

    public DriverSessionPrefs(Context context){
        super(context);
    }

    public static DriverSessionPrefs instance;
    public synchronized static DriverSessionPrefs getInstance(Context context) {
        if(instance == null) {
            synchronized (DriverSessionPrefs.class) {
                if(instance == null) {
                    instance = new DriverSessionPrefs(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "imconfig";
    }

    public static final String minSysKey = "min_sys";
    public static final String cancelMapKey= "cancel_map";
    public static final String bottomBarPopTipsKey = "bottom_bar_first_pop_tips";
    public static final String guideVersionKey = "guide_version";
    public static final String haveNewVersionKey = "have_new_version";
    public static volatile String cachedDriverPhone;
    public static volatile String cachedToken;
    public static volatile String cachedVersion;
    public static volatile long cachedDriverIdLong;


    public String getDriverPhone() {
        // The check repeats inside the class lock so two threads racing here read the file once. A
        // missing phone leaves the field null, so every later call reads the file again.
        if (TextUtil.isEmpty(cachedDriverPhone)) {
            synchronized (DriverSessionPrefs.class) {
                if (TextUtil.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedDriverPhone;
    }


    public String getToken2() {
        return OneLoginFacade.getStore().getToken();
    }



    /**
     * 返回string格式的did
     */
    public String getDriverId() {
        // While the cached id is 0, the stored "new_driver_id" string is returned instead,
        // defaulting to "0". An empty stored string is logged and returned as it is.
        String driverId = String.valueOf(cachedDriverIdLong);
        synchronized (DriverSessionPrefs.class) {
            if (cachedDriverIdLong == 0L) {
                driverId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverId)) {
                    LogManager.getLogger().log("IMLog getdddid() IMDddc=" + driverId);
                }
            }
        }
        return driverId;
    }

    public long getDriverIdAsLong() {
        try {
            // Parsing happens only while the cache is 0. For example, a stored "12345" caches
            // 12345. An empty or non-numeric string throws, is logged, and leaves 0, so the next
            // call tries again.
            if (cachedDriverIdLong == 0L) {
                cachedDriverIdLong = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            LogManager.getLogger().log("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedDriverIdLong == 0L) {
            LogManager.getLogger().log("IMLog   getdddrrrrt()  IMDLong=" + cachedDriverIdLong);
        }
        return cachedDriverIdLong;
    }

}
