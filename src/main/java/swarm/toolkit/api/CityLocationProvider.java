/*
 * Interface supplying a city id and an Android Location, with add and remove pairs for city
 * listeners and location listeners.
 */
package swarm.toolkit.api;

import android.location.Location;

public interface CityLocationProvider {

    String getCityId();

    Location getLocation();

    void addCityListener(CityListener cityListener);

    void removeCityListener(CityListener cityListener);

    void addLocationListener(LocationListener locationListener);

    void removeLocationListener(LocationListener locationListener);
}
