package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;

/**
 * Stand-in for the native fusion engine (VDR/ESKF) behind its JNI calls: while started, it hands
 * each GPS fix back as a fused fix through {@link NativeUtils}, out of tunnel and of high
 * confidence, carrying the calibration of the GNSS measurements fed since the last fix. It does no
 * dead reckoning, so of the other inputs (sensor readings, order and route state, ephemeris path)
 * it keeps only the last acceleration.
 */
public final class JniUtils {

    private static volatile boolean running;
    public static volatile float[] acceleration;
    private static volatile String gnssMeasurements;

    private JniUtils() {
    }

    public static void initWrapper(int logLevel, boolean debug, boolean minSystem, boolean useGnss, int version, boolean is84) {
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
    }

    public static void updateAcceleration(float[] values, long timestamp, long elapsed) {
        acceleration = values;
    }

    public static void updateGyroscope(float[] values, long timestamp, long elapsed) {
    }

    public static void updateOrientation(float x, float y, float z, long timestamp) {
    }

    public static void setGNSSMeasurements(String measurements) {
        gnssMeasurements = measurements;
    }

    public static void resetSensor() {
        acceleration = null;
    }

    public static void setOrderFlag(int flag) {
    }

    public static void setOrderStart(int flag, String id) {
    }

    public static void setOrderStage(int stage) {
    }

    public static void updateRawData(byte[] data) {
    }

    public static void updateWifiLocation(double lat, double lng, float accuracy, long time) {
    }

    public static void updateRouteIds(long[] ids, long current) {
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
