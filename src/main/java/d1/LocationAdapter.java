/*
 * Overrides the base provider's methods, most with empty bodies. It keeps a listener, a fix type
 * and a shared logger. Its only location path is dispatchLocation, which copies the incoming
 * location, replaces the copy's longitude and latitude with CoordTransform output and passes it to
 * the listener. isEnabled reports false and getVdrLinkInfo returns null.
 */
package d1;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.flp.utils.LogUtils;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

import geo.CoordTransform;
import app.vdr.LogManager;

/**
 * [FLP] 位置适配器
 */
public class LocationAdapter extends BaseFlpProvider {

    public FlpListener listener;
    /**
     * Holds -1 until setFixType is called; getFixType returns whatever was last set, without
     * validation.
     */
    public int fixType = -1;

    @Override
    public void setLogger(LocLogger logger) {
        // Assigns a static field, so the logger is shared by every user of LogUtils rather than
        // belonging to this instance.
        LogUtils.logger = logger;
    }

    @Override
    public void start() {
    }

    @Override
    public void setLocationCallback(LocationProvider.LocationCallback callback) {
    }

    @Override
    public void onAstStatus(int state) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onRawData(byte[] data) {
    }

    @Override
    public void onFallbackStatus(int state) {
    }

    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        return null;
    }

    @Override
    public void onMessage(String nmea) {
    }

    @Override
    public void onLocation(Location location) {
    }

    @Override
    public void onTimeUpdate(long timestamp) {
    }

    @Override
    public void dispatchLocation(Location location) {
        // With no listener, the location is neither copied nor transformed.
        if (listener != null) {
            Location clonedLocation = null;
            // On API level 25 and below, a failed copy is logged and leaves clonedLocation null,
            // so nothing is dispatched; on newer levels an exception from the copy reaches the
            // caller.
            if (Build.VERSION.SDK_INT <= 25) {
                try {
                    clonedLocation = new Location(location);
                } catch (Exception e) {
                    LogManager.getInstance().logError("cloneLocation fail:" + e.getMessage());
                }
            } else {
                clonedLocation = new Location(location);
            }
            if (clonedLocation != null) {
                // 转换坐标后再回调
                double[] loc = CoordTransform.transform(clonedLocation.getLongitude(),
                        clonedLocation.getLatitude(), clonedLocation.getAltitude());
                // Only longitude and latitude are written back, from indices 0 and 1. The copy
                // keeps its original altitude, and the caller's Location is left unchanged.
                clonedLocation.setLongitude(loc[0]);
                clonedLocation.setLatitude(loc[1]);
                listener.onLocationChanged(clonedLocation);
            }
        }
    }

    @Override
    public void onSignalStatus(int state) {
    }

    @Override
    public void setFixType(int state) {
        this.fixType = state;
    }

    @Override
    public void onStatus(int state, String source, String info) {
    }

    @Override
    public void onSnrReport(int state) {
    }

    @Override
    public void setVdrLinkInfo(VDRLinkInfo vdrLinkInfo) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onGeoPoints(GeoPoint[] points) {
    }

    @Override
    public void onWifiLocation(DidiWifiLocation didiWifiLocation) {
    }

    @Override
    public void onNmea(long timestamp, String nmea) {
    }

    @Override
    public int getFixType() {
        return fixType;
    }

    @Override
    public void release() {
    }

    @Override
    public void onGnssStates(long[] gnssStateArr, long gnssTime) {
    }

    @Override
    public void onGpsStatusChanged(GpsStatus gpsStatus, long gnssTime) {
    }

    @Override
    public void onGnssStatusChanged(GnssStatus gnssStatus, long gnssTime) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void applyConfig(boolean cacheHit, Map<String, String> configMap) {
    }

    @Override
    public void setListener(FlpListener listener) {
        // A new listener takes effect on the next dispatchLocation; null stops dispatch.
        this.listener = listener;
    }
}
