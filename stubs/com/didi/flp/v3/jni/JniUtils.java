package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;

/**
 * Stand-in for the native fusion engine (VDR/ESKF) behind its JNI calls: it keeps what it is fed
 * (sensor readings, order and route state, ephemeris path, GNSS measurements) and, while started,
 * hands each GPS fix back as a fused fix through {@link NativeUtils}, out of tunnel and of high
 * confidence, carrying the calibration of the GNSS measurements fed since the last fix. It does no
 * dead reckoning.
 */
public final class JniUtils {

    private static volatile boolean running;
    public static volatile int fusionVersion;
    public static volatile String ephFilePath = "";
    public static volatile float[] acceleration;
    public static volatile float[] gyroscope;
    public static volatile float[] orientation;
    public static volatile int orderFlag;
    public static volatile int orderStage;
    public static volatile String orderId = "";
    public static volatile long[] routeIds;
    public static volatile long currentRouteId = -1;
    public static volatile byte[] rawData;
    public static volatile double[] wifiLocation;
    private static volatile String gnssMeasurements;

    private JniUtils() {
    }

    public static void initWrapper(int logLevel, boolean debug, boolean minSystem, boolean useGnss, int version, boolean is84) {
        fusionVersion = version;
    }

    public static void startVDR() {
        running = true;
    }

    public static void stopVDR() {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setEphFilePath(String path) {
        ephFilePath = path;
    }

    public static void updateAcceleration(float[] values, long timestamp, long elapsed) {
        acceleration = values;
    }

    public static void updateGyroscope(float[] values, long timestamp, long elapsed) {
        gyroscope = values;
    }

    public static void updateOrientation(float x, float y, float z, long timestamp) {
        orientation = new float[]{x, y, z};
    }

    public static void setGNSSMeasurements(String measurements) {
        gnssMeasurements = measurements;
    }

    public static void resetSensor() {
        acceleration = null;
        gyroscope = null;
        orientation = null;
    }

    public static void setOrderFlag(int flag) {
        orderFlag = flag;
    }

    public static void setOrderStart(int flag, String id) {
        orderFlag = flag;
        orderId = id;
    }

    public static void setOrderStage(int stage) {
        orderStage = stage;
    }

    public static void updateRawData(byte[] data) {
        rawData = data;
    }

    public static void updateWifiLocation(double lat, double lng, float accuracy, long time) {
        wifiLocation = new double[]{lat, lng, accuracy, time};
    }

    public static void updateRouteIds(long[] ids, long current) {
        routeIds = ids;
        currentRouteId = current;
    }

    public static void updateLocation(double lat, double lng, float accuracy, float bearing, float speed, long time) {
        if (!running) {
            return;
        }
        DLocation fused = new DLocation(lat, lng, accuracy, bearing, speed, time);
        fused.getDLocationExtraMap().put(DLocationExtraVDRInfo.class.getName(), new DLocationExtraVDRInfo(0, 0));
        String measurements = gnssMeasurements;
        if (measurements != null) {
            gnssMeasurements = null;
            fused.getDLocationExtraMap().put(DLocationExtraGNSSCalInfo.class.getName(), new DLocationExtraGNSSCalInfo(measurements));
        }
        NativeUtils.onFuseLocChanged(fused);
    }
}
