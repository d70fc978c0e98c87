package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the security SDK's device check, which can't be had: a device counts as safe unless
 * its system is signed with test keys (a self-built or rooted system).
 */
public final class SafeCollector {

    private SafeCollector() {
    }

    public static boolean isSafe(Context context) {
        return Build.TAGS == null || !Build.TAGS.contains("test-keys");
    }
}
