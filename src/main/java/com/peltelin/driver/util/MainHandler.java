package com.peltelin.driver.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Everything posted here runs on the main thread's looper, whichever thread calls.
 */
public class MainHandler {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Object lock = new Object();

    /**
     * Removes pending posts of the runnable, then posts it again with the given delay.
     *
     * @return whether the runnable was placed in the main message queue
     */
    public final static boolean replaceDelayed(Runnable r, long delayMillis) {
        // mainHandler is public and non-final. If it is set to null, these methods return false or
        // do nothing.
        if (mainHandler == null) {
            return false;
        }

        // Removing first leaves at most one pending copy of r queued through this handler.
        mainHandler.removeCallbacks(r);
        return mainHandler.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * @return whether the runnable was placed in the main message queue
     */
    public final static boolean postDelayed(Runnable r, long delayMillis) {
        if (mainHandler == null) {
            return false;
        }

        return mainHandler.postDelayed(r, delayMillis);
    }

    /**
     * @return whether the runnable was placed in the main message queue
     */
    public final static boolean post(Runnable r) {
        if (mainHandler == null) {
            return false;
        }

        return mainHandler.post(r);
    }

    public final static Handler getMainHandler() {
        return mainHandler;
    }

}
