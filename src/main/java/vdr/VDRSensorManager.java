/*
 * Hooks one listener to the device's default accelerometer, gyroscope and orientation sensors at
 * the game rate, skipping any sensor the device lacks. Unregistering detaches the listener from
 * all of them in one call.
 */
package vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

/** Registers a VDR sensor listener for the accelerometer, gyroscope and orientation the device has. */
public final class VDRSensorManager {

    /**
     * The suppression covers the orientation type, which the platform deprecates.
     */
    @SuppressWarnings("deprecation")
    static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ORIENTATION};

    private static final VDRSensorManager INSTANCE = new VDRSensorManager();

    private VDRSensorManager() {
    }

    public static VDRSensorManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(SensorEventListener listener) {
        SensorManager sm = sensorManager();
        for (int type : TYPES) {
            Sensor sensor = sm.getDefaultSensor(type);
            // getDefaultSensor gives null when the device has no sensor of that type, so the
            // listener joins only the sensors that exist.
            if (sensor != null) {
                sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        sensorManager().unregisterListener(listener);
    }

    private static SensorManager sensorManager() {
        return (SensorManager) DAppContextCache.INSTANCE.getContext().getSystemService(Context.SENSOR_SERVICE);
    }
}
