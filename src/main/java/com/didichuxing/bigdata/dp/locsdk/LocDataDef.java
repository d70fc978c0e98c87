package com.didichuxing.bigdata.dp.locsdk;

/** Data definitions of the location SDK. */
public final class LocDataDef {
    private LocDataDef() {
    }

    /** A Wi-Fi access point seen by the last scan. */
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        /** Milliseconds between the scan result and now. */
        public long time_diff;
        /** True for the access point the device is connected to. */
        public boolean connect;
    }
}
