package com.didichuxing.bigdata.dp.locsdk;

import com.didichuxing.apollo.sdk.Apollo;

/** The location SDK's switches. */
public final class Config {

    static final String DISABLED_TOGGLE = "locsdk_disabled";

    private Config() {
    }

    /** True when the remote switch turns the location SDK's own work off. */
    public static boolean isDisabled() {
        return Apollo.getToggle(DISABLED_TOGGLE, false).allow();
    }
}
