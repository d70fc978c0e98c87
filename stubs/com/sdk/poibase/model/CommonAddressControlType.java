package com.sdk.poibase.model;

/** Stand-in for the POI SDK: whether a POI page shows the home and company row. */
public enum CommonAddressControlType {
    SHOW_COMMON_ADDRESS_VIEW
}
