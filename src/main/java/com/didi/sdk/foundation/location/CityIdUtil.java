package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.Business;
import com.didi.sdk.business.api.LocationProvider;

/** Saves the city that the reverse geocode found as the driver's current city. */
public final class CityIdUtil {

    private static final CityIdUtil INSTANCE = new CityIdUtil();

    public static CityIdUtil getInstance() {
        return INSTANCE;
    }

    /** A null region keeps the region of the city saved before. */
    public void save(String cityName, String cityId, String countyId, String provinceName, String district, Business.Region region) {
        Business business = Business.getInstance();
        if (region == null) {
            Business.CityInfo old = business.getCityInfo();
            region = old == null || old.detail == null ? null : old.detail.region;
        }
        business.setCityInfo(new Business.CityInfo(cityId, cityName, countyId, provinceName, district, new Business.Detail(region)));
        LocationProvider.getInstance().updateCity(cityId, cityName);
    }
}
