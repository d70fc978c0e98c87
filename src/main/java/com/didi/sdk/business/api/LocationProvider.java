/*
 * Holds the driver's last reported coordinates and city in volatile fields of one shared instance.
 * updateLocation and updateCity write them, and several getter names read back the same values.
 * Until a position is reported, both coordinates stay 0.0, which LocationHolder treats as no
 * position. Until a city is reported, the id and name are empty strings.
 */
package com.didi.sdk.business.api;

/** The driver's last known position and city, kept as the location service reports them. */
public class LocationProvider {

    public static final LocationProvider instance = new LocationProvider();

    private volatile double lat;
    private volatile double lng;
    private volatile String cityId = "";
    private volatile String cityName = "";

    /** Told the outcome of a city lookup. */
    public interface Callback {
        void onSuccess(String cityId);

        void onFail();
    }

    public static LocationProvider getInstance() {
        return instance;
    }

    public static LocationProvider instance() {
        return instance;
    }

    public void updateLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public void updateCity(String cityId, String cityName) {
        // Null is stored as "", so the string getters never return null, and cityId() then takes
        // its parse-failure branch.
        this.cityId = cityId == null ? "" : cityId;
        this.cityName = cityName == null ? "" : cityName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }

    public double latitude() {
        return lat;
    }

    public double longitude() {
        return lng;
    }

    public String getCityId() {
        return cityId;
    }

    /** The city id as a number; 0 while unknown. */
    public int cityId() {
        // An empty or non-numeric id, such as "" or "abc", throws NumberFormatException and comes
        // back as 0; "1" parses to 1.
        try {
            return Integer.parseInt(cityId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getCityName() {
        return cityName;
    }
}
