/*
 * Reads WifiManager's last scan results through the application's context and turns each one into
 * a LocWifiInfo, marking the one whose BSSID matches the current connection. Each call builds a
 * new list, which is empty when the Wi-Fi service is unavailable.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.peltelin.driver.app.HHDriverApplication;

import java.util.ArrayList;
import java.util.List;

/** Location facts the business pages ask for: the Wi-Fi access points around. */
public final class DIDILocBusinessHelper {
    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();

    private DIDILocBusinessHelper() {
    }

    public static DIDILocBusinessHelper getInstance() {
        return INSTANCE;
    }

    /** The access points of the last Wi-Fi scan, the connected one marked. */
    public List<LocDataDef.LocWifiInfo> getWifiList() {
        List<LocDataDef.LocWifiInfo> list = new ArrayList<>();
        WifiManager wifi = (WifiManager) HHDriverApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return list;
        }
        WifiInfo connection = wifi.getConnectionInfo();
        String connected = connection == null ? null : connection.getBSSID();
        // ScanResult.timestamp counts microseconds since boot, so the elapsed-realtime clock is
        // scaled to match.
        long nowMicros = SystemClock.elapsedRealtime() * 1000;
        for (ScanResult result : wifi.getScanResults()) {
            LocDataDef.LocWifiInfo info = new LocDataDef.LocWifiInfo();
            info.mac = result.BSSID;
            info.ssid = result.SSID;
            info.level = result.level;
            // For example, a clock of 5,000,000 µs and a result stamped 3,500,000 µs give a
            // time_diff of 1,500 ms.
            info.time_diff = (nowMicros - result.timestamp) / 1000;
            // With no connection info, connected is null, so no entry is marked. A result without
            // a BSSID is never marked either.
            info.connect = result.BSSID != null && result.BSSID.equals(connected);
            list.add(info);
        }
        return list;
    }
}
