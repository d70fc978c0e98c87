package com.didi.sdk.business.api;

import android.content.Context;

import com.peltelin.driver.R;

/**
 * The driver's business location: the current city with the region its city id is
 * reverse-geocoded at, and the last known location (both kept by {@link LocationProvider}).
 */
public class Business {

    private static final Business INSTANCE = new Business();

    private volatile CityInfo cityInfo;

    public static Business getInstance() {
        return INSTANCE;
    }

    /** The saved city, else one that holds only the region of the app's settings; null before the app starts. */
    public CityInfo getCityInfo() {
        CityInfo info = cityInfo;
        Context context = ApplicationHolder.getInstance().getAppContext();
        if (info == null && context != null) {
            Region region = new Region(context.getString(R.string.location_api_base_url),
                    context.getString(R.string.location_city_path), false);
            info = new CityInfo(null, null, null, null, null, new Detail(region));
        }
        return info;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public String getCityId() {
        return LocationProvider.getInstance().getCityId();
    }

    /** The last known location, or null while none is known. */
    public LatLng getLastLocation() {
        LocationProvider provider = LocationProvider.getInstance();
        if (provider.getLat() == 0 && provider.getLng() == 0) {
            return null;
        }
        return new LatLng(provider.getLat(), provider.getLng());
    }

    public static class LatLng {
        public final double lat;
        public final double lng;

        public LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static class CityInfo {
        public final String cityId;
        public final String cityName;
        public final String countyId;
        public final String provinceName;
        public final String district;
        public final Detail detail;

        public CityInfo(String cityId, String cityName, String countyId, String provinceName, String district, Detail detail) {
            this.cityId = cityId;
            this.cityName = cityName;
            this.countyId = countyId;
            this.provinceName = provinceName;
            this.district = district;
            this.detail = detail;
        }
    }

    public static class Detail {
        public final Region region;

        public Detail(Region region) {
            this.region = region;
        }
    }

    /** Where a city's id is reverse-geocoded, and whether the county is asked for too. */
    public static class Region {
        public String baseUrl;
        public String path;
        public boolean isCountyNeeded;

        public Region(String baseUrl, String path, boolean isCountyNeeded) {
            this.baseUrl = baseUrl;
            this.path = path;
            this.isCountyNeeded = isCountyNeeded;
        }
    }
}
