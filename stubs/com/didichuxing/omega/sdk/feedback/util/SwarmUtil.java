package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.didichuxing.omega.sdk.common.OmegaConfig;

/** Stand-in for the Omega SDK's feedback helper: the app that Omega was started for. */
public final class SwarmUtil {

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return OmegaConfig.application;
    }
}
