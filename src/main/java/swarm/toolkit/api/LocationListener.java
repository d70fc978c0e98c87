package swarm.toolkit.api;

import com.didichuxing.swarm.toolkit.LocationChangeEvent;

/**
 * Listener for location change events
 */
public interface LocationListener {

    /**
     * Registered with CityLocationProvider.addLocationListener and removed with
     * removeLocationListener.
     */
    void onLocationChanged(LocationChangeEvent event);
}
