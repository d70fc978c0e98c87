/*
 * Builds a map from each sensor type code on the device to that sensor's name, getting the sensor
 * service through a reflection helper. If the service is missing or anything throws, the map is
 * returned as collected so far, possibly empty.
 */
package app.vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorUtil {
    /**
     * 获取设备传感器类型与名称
     */
    public static Map<Integer, String> getSensorNames(Context context) {
        Map<Integer, String> sensorNames = new HashMap<>();
        try {
            final SensorManager sensorManager = (SensorManager) com.peltelin.driver.util.ReflectionUtil.getSystemService(context, Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                final List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
                for (Sensor sensor : sensorList) {
                    // When sensors share a type, the later one in the list overwrites the earlier
                    // name.
                    sensorNames.put(sensor.getType(), sensor.getName());
                }
            }
        } catch (Throwable e) {
            //ignore
        }
        return sensorNames;
    }
}
