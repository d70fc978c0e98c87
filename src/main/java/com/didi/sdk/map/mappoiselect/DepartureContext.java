package com.didi.sdk.map.mappoiselect;

/** State of the departure page: how often the driver dragged the map and the city the page shows. */
public final class DepartureContext {
    private static final DepartureContext INSTANCE = new DepartureContext();

    private int mapDragTimes;
    private String cityId = "";

    private DepartureContext() {
    }

    public static DepartureContext getInstance() {
        return INSTANCE;
    }

    public int getMapDragTimes() {
        return mapDragTimes;
    }

    public void setMapDragTimes(int mapDragTimes) {
        this.mapDragTimes = mapDragTimes;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
