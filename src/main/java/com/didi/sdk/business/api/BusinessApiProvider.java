package com.didi.sdk.business.api;

/** Holds the business SDK's settings provider that the app's start hands in. */
public class BusinessApiProvider {

    private static final BusinessApiProvider INSTANCE = new BusinessApiProvider();

    private volatile BusinessConfig.Provider config;

    public static BusinessApiProvider getInstance() {
        return INSTANCE;
    }

    public void setConfig(BusinessConfig.Provider config) {
        this.config = config;
    }

    public BusinessConfig.Provider getConfig() {
        return config;
    }
}
