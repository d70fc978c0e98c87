/*
 * Gives the wall-clock time in milliseconds through one static method.
 */
package com.peltelin.driver.util;

/** The driver app's clock. */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
