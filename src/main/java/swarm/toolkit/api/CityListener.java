package swarm.toolkit.api;

import com.didichuxing.swarm.toolkit.CityChangeEvent;

/**
 * Listener for city change events
 */
public interface CityListener {

    /**
     * Registered with CityLocationProvider.addCityListener and removed with removeCityListener.
     */
    void onCityChanged(CityChangeEvent event);
}
