/*
 * Declares what a fused-location provider implements: start, stop, reset and release, config, a
 * listener and a location callback, and one input method for each kind of signal. Only abstract
 * signatures are declared, so each implementation decides how its inputs become locations.
 */
package d1;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

/**
 * [FLP] A fused-location provider: the location SDK feeds it system fixes, NMEA, GNSS state, raw
 * and wifi data, and it hands its locations to its FlpListener.
 */
public abstract class BaseFlpProvider {
    public abstract void setLogger(LocLogger logger);

    public abstract void start();

    public abstract void stop();

    public abstract void release();

    public abstract void reset();

    public abstract boolean isEnabled();

    public abstract void setListener(FlpListener listener);

    public abstract void setLocationCallback(LocationProvider.LocationCallback callback);

    public abstract void applyConfig(boolean cacheHit, Map<String, String> configMap);

    public abstract void onLocation(Location location);

    public abstract void dispatchLocation(Location location);

    /**
     * This NMEA sentence arrives with its own timestamp, while onMessage receives a sentence
     * alone.
     */
    public abstract void onNmea(long timestamp, String nmea);

    public abstract void onMessage(String nmea);

    public abstract void onRawData(byte[] data);

    public abstract void onWifiLocation(DidiWifiLocation didiWifiLocation);

    public abstract void onGeoPoints(GeoPoint[] points);

    public abstract void onTimeUpdate(long timestamp);

    public abstract void onAstStatus(int state);

    public abstract void onFallbackStatus(int state);

    public abstract void onSignalStatus(int state);

    public abstract void onSnrReport(int state);

    public abstract void onStatus(int state, String source, String info);

    /**
     * Each GNSS update carries its own gnssTime, apart from the state array or status object.
     */
    public abstract void onGnssStates(long[] gnssStateArr, long gnssTime);

    public abstract void onGpsStatusChanged(GpsStatus gpsStatus, long gnssTime);

    public abstract void onGnssStatusChanged(GnssStatus gnssStatus, long gnssTime);

    public abstract void setFixType(int state);

    public abstract int getFixType();

    public abstract VDRLinkInfo getVdrLinkInfo();

    public abstract void setVdrLinkInfo(VDRLinkInfo vdrLinkInfo);
}
