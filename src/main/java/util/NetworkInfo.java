/*
 * Reports the active network's transport as a short name, reading the connectivity service of the
 * application context on each call.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.didi.sdk.business.api.ApplicationHolder;

/** The device's network for the upgrade check. */
public final class NetworkInfo {

    private NetworkInfo() {
    }

    /** "WIFI", "MOBILE", "OTHER", or "NONE" while the device has no network. */
    public static String networkType() {
        Context context = ApplicationHolder.getInstance().getAppContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork requires API level 23. With no active network the capabilities are
        // null, so the result is NONE.
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return "NONE";
        }
        // Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transports counts
        // as WIFI.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "MOBILE" : "OTHER";
    }
}
