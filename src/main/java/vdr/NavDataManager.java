package vdr;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the navigation data for the fused location (the last raw route data, the route ids) and
 * relays the system's raw GNSS measurements to its listeners while any is registered.
 */
public final class NavDataManager {

    private static final NavDataManager INSTANCE = new NavDataManager();

    private final CopyOnWriteArraySet<GnssMeasurementsEventListener> listeners = new CopyOnWriteArraySet<>();
    private volatile byte[] rawData = new byte[0];
    private volatile long[] routeIds = new long[0];
    private volatile long currentRouteId = -1;

    private final GnssMeasurementsEvent.Callback callback = new GnssMeasurementsEvent.Callback() {
        @Override
        public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
            String args = event.toString();
            for (GnssMeasurementsEventListener listener : listeners) {
                listener.onEvent(args);
            }
        }
    };

    private NavDataManager() {
    }

    public static NavDataManager getInstance() {
        return INSTANCE;
    }

    /** An empty data array keeps the last raw data; a null route array keeps the last route ids. */
    public void onDataUpdate(byte[] data, long[] allRouteIds, long currentRouteId) {
        if (data != null && data.length > 0) {
            rawData = data;
        }
        if (allRouteIds != null) {
            routeIds = allRouteIds;
        }
        this.currentRouteId = currentRouteId;
    }

    public synchronized void addGnssMeasurementsListener(GnssMeasurementsEventListener listener) {
        if (listeners.add(listener) && listeners.size() == 1) {
            locationManager().registerGnssMeasurementsCallback(callback, new Handler(Looper.getMainLooper()));
        }
    }

    public synchronized void removeGnssMeasurementsListener(GnssMeasurementsEventListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            locationManager().unregisterGnssMeasurementsCallback(callback);
        }
    }

    private static LocationManager locationManager() {
        return (LocationManager) DAppContextCache.INSTANCE.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
