package com.didichuxing.omega.sdk.common;

import android.app.Application;

/** Stand-in for the Omega SDK's settings (see com.didichuxing.omega.sdk.Omega). */
public final class OmegaConfig {

    /** Whether Omega.init has run. */
    public static volatile boolean IS_INIT;
    public static volatile Application application;

    private OmegaConfig() {
    }
}
