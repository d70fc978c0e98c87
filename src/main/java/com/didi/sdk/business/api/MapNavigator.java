package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Hands a navigation to the map app the driver has: a geo link to the place. */
public final class MapNavigator {
    private static final MapNavigator INSTANCE = new MapNavigator();

    private MapNavigator() {
    }

    public static MapNavigator getInstance() {
        return INSTANCE;
    }

    /** Opens the place in a map app; does nothing without an activity or a place. */
    public void navigate(Activity activity, MapServiceProvider.NavInfo navInfo) {
        if (activity == null || navInfo == null) {
            return;
        }
        String point = navInfo.getLat() + "," + navInfo.getLng();
        Uri uri = Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(String.valueOf(navInfo.getName())) + ")");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.w("MapNavigator", "no map app for " + uri);
        }
    }
}
