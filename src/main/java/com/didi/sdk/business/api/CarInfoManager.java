package com.didi.sdk.business.api;

/** The driver's car as events name it: its level, empty until the car is known. */
public class CarInfoManager {
    private static final CarInfoManager INSTANCE = new CarInfoManager();

    private volatile String carLevel = "";

    public static CarInfoManager getInstance() {
        return INSTANCE;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel == null ? "" : carLevel;
    }
}
