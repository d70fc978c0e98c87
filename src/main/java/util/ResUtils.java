package util;

import com.didi.sdk.business.api.ApplicationHolder;

/** The app's resources, read through the running app. */
public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int id) {
        return ApplicationHolder.getInstance().getAppContext().getString(id);
    }
}
