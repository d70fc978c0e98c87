package com.didichuxing.bigdata.dp.locsdk.biz;

/** The business state of the driver, as the location report service sets it. */
public enum BizState {
    UNKNOWN, OFFLINE, ONLINE
}
