package device;

import android.os.Build;

import java.util.Locale;

/** The device's make, as callers compare it: lower case. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }
}
