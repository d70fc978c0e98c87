/*
 * Declares the fused positioning interface, which takes raw locations, messages, link info and
 * mode or level settings, and hands out one shared implementation. getInstance lazily creates the
 * concrete provider with double-checked locking on the class. The first caller's Context and
 * Handler are kept, and later arguments are ignored. getLocation and onFlpPosition have default
 * bodies, and the other members must be implemented.
 */
package app.vdr;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.FLPPosition;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didi.vdr.v2p.DidiVDRLocationProvider;

import java.util.Map;

/**
 * 融合定位类
 */
public abstract class VdrLocationProvider {
    public static final int MODE_NONE = 0;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_ALTERNATE = 2;
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile VdrLocationProvider instance;

    public static final boolean USE_FLP = false;

    public static VdrLocationProvider getInstance(Context context, Handler handler, boolean shouldStart) {
        if (instance == null) {
            synchronized (VdrLocationProvider.class) {
                if (instance == null) {
                    // Passes the application context rather than the caller's, so a short-lived
                    // component handed in is not kept by the singleton.
                    instance = new DidiVDRLocationProvider(context.getApplicationContext(), handler);
                }
            }
        }
        return instance;
    }

    public abstract void start();

    public abstract boolean isRunning();

    @Deprecated
    public abstract void setListener(VdrListener listener);

    public abstract void setMode(int mode);

    public abstract void onLocation(Location location);

    @Deprecated
    public abstract void onGeoPoints(GeoPoint[] geoPoints);

    @Deprecated
    public abstract void onStatus(boolean status, Map<String, String> extras);

    /**
     * Default returns null, so subclasses that don't override it report no location.
     */
    public DidiVDRLocation getLocation() {
        return null;
    }

    public abstract void onMessage(String message);

    public abstract void reset();

    public abstract void setLevel(int level);

    public abstract void onLinkInfo(VDRLinkInfo vdrLinkInfo);

    public void onFlpPosition(FLPPosition flpPosition) {
    }


}
