/*
 * Lazily loads and caches navigation icons from map assets, picking day or night and portrait or
 * landscape variants from the night and land flags. Every public getter first calls loadIcons,
 * which loads only the fields still null for the current mode. For the active day or night set, it
 * also drops the compass and locators of the other orientation, so only one orientation of that
 * set stays in memory. The setters only store flags, so a mode change takes effect on the next
 * getter call, and release clears every cached icon so later getters reload from assets.
 */
package h3;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.map.base.bubble.BubbleConfig;
import com.didi.map.common.MapAssets;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.CompassDescriptor;

import imageutil.ImageUtils;

/**
 * 导航图标资源（罗盘、车标、红绿灯），按昼夜和横竖屏按需加载
 */
public final class NaviIcons {
    /**
     * Keeps the application context rather than the one passed in, so this long-lived cache holds
     * no reference to a caller's Activity or other short-lived context.
     */
    public final Context appContext;

    // 竖屏导航车标
    public boolean night;
    /**
     * With night, selects which of the eight locator fields and which compass the getters read,
     * for example night false and land true picks landLocator and landCompass.
     */
    public boolean land;

    /**
     * The day compass and the four direction bitmaps together make the CompassDescriptor built in
     * day mode; the direction bitmaps are shared by both orientations.
     */
    public Bitmap compass;
    public Bitmap north;
    public Bitmap south;
    public Bitmap east;
    public Bitmap west;
    public Bitmap nightCompass;
    public Bitmap nightNorth;
    public Bitmap nightSouth;
    public Bitmap nightEast;
    public Bitmap nightWest;
    /**
     * Loaded whatever the mode and orientation, so getBreathLocator has the same image in all four
     * cases.
     */
    public Bitmap breathLocator;
    /**
     * Which asset fills these depends on BubbleConfig.newStyle only at load time; a later change
     * to that flag has no effect until release clears them.
     */
    public BitmapDescriptor nightTrafficLight;
    public BitmapDescriptor trafficLight;

    /**
     * Portrait locators; the grey variants are the ones returned by getLocatorGrey.
     */
    public BitmapDescriptor locator;
    public BitmapDescriptor locatorGrey;
    public BitmapDescriptor nightLocator;
    public BitmapDescriptor nightLocatorGrey;

    // 横屏导航车标
    public Bitmap landCompass;
    public Bitmap nightLandCompass;
    public BitmapDescriptor landLocator;
    public BitmapDescriptor landLocatorGrey;
    public BitmapDescriptor nightLandLocator;
    public BitmapDescriptor nightLandLocatorGrey;



    /**
     * Loads nothing, and both flags start false, so the first getter call loads the day portrait
     * set.
     */
    public NaviIcons(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * When MapAssets yields no bitmap, null is returned without conversion, so every cached field
     * may stay null if its asset is absent.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        Bitmap bitmap = MapAssets.bitmap(context, path);
        if (bitmap != null) {
            bitmap = ImageUtils.convert(bitmap);
        }
        return bitmap;
    }

    /**
     * A missing asset propagates as a null descriptor rather than an exception.
     */
    public static BitmapDescriptor loadBitmapDescriptor(Context context, String path) {
        BitmapDescriptor icon = null;
        Bitmap bitmap = loadBitmap(context, path);
        if (bitmap != null) {
            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        }
        return icon;
    }

    /**
     * Example: with night true and land false this returns nightLocator; the result is null if
     * that asset failed to load.
     */
    public BitmapDescriptor getLocator() {
        loadIcons();

        BitmapDescriptor icon;
        if (night) {
            icon = land ? nightLandLocator : nightLocator;
        } else {
            icon = land ? landLocator : locator;
        }
        return icon;
    }

    public BitmapDescriptor getLocatorGrey() {
        loadIcons();

        BitmapDescriptor icon;
        if (night) {
            icon = land ? nightLandLocatorGrey : nightLocatorGrey;
        } else {
            icon = land ? landLocatorGrey : locatorGrey;
        }
        return icon;
    }

    /**
     * Wraps the cached bitmap in a new descriptor on each call instead of caching the descriptor.
     */
    public BitmapDescriptor getBreathLocator () {
        loadIcons();
        return BitmapDescriptorFactory.fromBitmap(breathLocator, false);
    }

    /**
     * Only records the flag; the matching icons are loaded, and the other orientation's dropped,
     * on the next getter call.
     */
    public void setLand(boolean land) {
        this.land = land;
    }

    /**
     * Example: with night true, switching land from false to true loads nightLandCompass and both
     * night landscape locators, then clears nightCompass, nightLocator and nightLocatorGrey. The
     * day fields, the night direction bitmaps and the night traffic light are left as they are.
     */
    public final void loadIcons() {
        if (night) {
            if (land) {
                if (nightLandCompass == null) {
                    nightLandCompass = loadBitmap(appContext, "hawaii_compass_land_night.png");
                }
                if (nightLandLocator == null) {
                    nightLandLocator = loadBitmapDescriptor(appContext, "hawaii_locator_land_night.png");
                }
                if (nightLandLocatorGrey == null) {
                    nightLandLocatorGrey = loadBitmapDescriptor(appContext, "hawaii_locator_land_night_grey.png");
                }
                // Clears the portrait night set so that only one night orientation is cached;
                // switching back reloads these from assets.
                nightCompass = null;
                nightLocator = null;
                nightLocatorGrey = null;
            } else {
                if (nightCompass == null) {
                    nightCompass = loadBitmap(appContext, "hawaii_compass_night.png");
                }
                if (nightLocator == null) {
                    nightLocator = loadBitmapDescriptor(appContext, "hawaii_locator_night.png");
                }
                if (nightLocatorGrey == null) {
                    nightLocatorGrey = loadBitmapDescriptor(appContext, "hawaii_locator_night_grey.png");
                }
                nightLandCompass = null;
                nightLandLocator = null;
                nightLandLocatorGrey = null;
            }

            if (nightNorth == null) {
                nightNorth = loadBitmap(appContext, "hawaii_north_night.png");
            }
            if (nightSouth == null) {
                nightSouth = loadBitmap(appContext, "hawaii_south_night.png");
            }
            if (nightEast == null) {
                nightEast = loadBitmap(appContext, "hawaii_east_night.png");
            }
            if (nightWest == null) {
                nightWest = loadBitmap(appContext, "hawaii_west_night.png");
            }
            // Loaded once per day or night mode and kept across orientation changes, because a
            // traffic light has no landscape variant.
            if (nightTrafficLight == null) {
                if (BubbleConfig.newStyle) {
                    nightTrafficLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext, "navi/red_green_light_night_v2.png"));
                } else {
                    nightTrafficLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext, "navi/red_green_light_night.png"));
                }
            }

        } else {
            // Mirrors the night branch for the day fields, keeping only one day orientation
            // cached.
            if (land) {
                if (landCompass == null) {
                    landCompass = loadBitmap(appContext, "hawaii_compass_land.png");
                }
                if (landLocator == null) {
                    landLocator = loadBitmapDescriptor(appContext, "hawaii_locator_land.png");
                }
                if (landLocatorGrey == null) {
                    landLocatorGrey = loadBitmapDescriptor(appContext, "hawaii_locator_land_grey.png");
                }
                compass = null;
                locator = null;
                locatorGrey = null;
            } else {
                if (compass == null) {
                    compass = loadBitmap(appContext, "hawaii_compass.png");
                }
                if (locator == null) {
                    locator = loadBitmapDescriptor(appContext, "hawaii_locator.png");
                }
                if (locatorGrey == null) {
                    locatorGrey = loadBitmapDescriptor(appContext, "hawaii_locator_grey.png");
                }
                landCompass = null;
                landLocator = null;
                landLocatorGrey = null;
            }

            if (north == null) {
                north = loadBitmap(appContext, "hawaii_north.png");
            }
            if (south == null) {
                south = loadBitmap(appContext, "hawaii_south.png");
            }
            if (east == null) {
                east = loadBitmap(appContext, "hawaii_east.png");
            }
            if (west == null) {
                west = loadBitmap(appContext, "hawaii_west.png");
            }

            if (trafficLight == null) {
                if (BubbleConfig.newStyle) {
                    trafficLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext, "navi/red_green_light_v2.png"));
                } else {
                    trafficLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext, "navi/red_green_light.png"));
                }
            }
        }

        // Loaded outside the day and night branches, so it is present after any call.
        if (breathLocator == null) {
            breathLocator = loadBitmap(appContext, "hawaii_locator_breath.png");
        }
    }

    /**
     * Stores the flag only; icons already loaded for the other mode remain cached until release.
     */
    public void setNight(boolean night) {
        if (this.night != night) {
            this.night = night;
        }
    }

    public BitmapDescriptor getTrafficLight() {
        loadIcons();

        BitmapDescriptor icon;

        if (night) {
            icon = nightTrafficLight;
        } else {
            icon = trafficLight;
        }

        return icon;
    }

    /**
     * Builds new descriptors around the cached bitmaps on every call, choosing the compass by
     * orientation and the four direction bitmaps by day or night.
     */
    public CompassDescriptor getCompassDescriptor() {
        loadIcons();

        CompassDescriptor compass;

        if (night) {
            compass = new CompassDescriptor(BitmapDescriptorFactory.fromBitmap(land ? nightLandCompass : nightCompass, false),
                    BitmapDescriptorFactory.fromBitmap(nightNorth, false),
                    BitmapDescriptorFactory.fromBitmap(nightSouth, false),
                    BitmapDescriptorFactory.fromBitmap(nightEast, false),
                    BitmapDescriptorFactory.fromBitmap(nightWest, false));
        } else {
            compass = new CompassDescriptor(BitmapDescriptorFactory.fromBitmap(land ? landCompass : this.compass, false),
                    BitmapDescriptorFactory.fromBitmap(north, false),
                    BitmapDescriptorFactory.fromBitmap(south, false),
                    BitmapDescriptorFactory.fromBitmap(east, false),
                    BitmapDescriptorFactory.fromBitmap(west, false));
        }

        return compass;
    }

    /**
     * Drops the references only; night, land and appContext are kept, so the next getter call
     * reloads whatever the current mode needs.
     */
    public void release() {
        compass = null;
        north = null;
        south = null;
        east = null;
        west = null;
        nightCompass = null;
        nightNorth = null;
        nightSouth = null;
        nightEast = null;
        nightWest = null;
        breathLocator = null;
        nightTrafficLight = null;
        trafficLight = null;

        locator = null;
        locatorGrey = null;
        nightLocator = null;
        nightLocatorGrey = null;
        landLocator = null;
        landLocatorGrey = null;
        nightLandLocator = null;
        nightLandLocatorGrey = null;
        landCompass = null;
        nightLandCompass = null;
    }
}
