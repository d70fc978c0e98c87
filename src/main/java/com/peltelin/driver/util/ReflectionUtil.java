package com.peltelin.driver.util;

import android.content.Context;

/** Looks up system services by name, giving null where the lookup fails instead of throwing. */
public final class ReflectionUtil {

    private ReflectionUtil() {
    }

    public static Object getSystemService(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Object getService(Context context, String name) {
        return getSystemService(context, name);
    }
}
