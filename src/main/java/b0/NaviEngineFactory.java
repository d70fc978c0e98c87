package b0;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.hawiinav.outer.navigation.SctxNaviEngine;

import h0.NaviEngine;

/** Builds the navigation engine for the vendor that draws the map. */
public final class NaviEngineFactory {
    private NaviEngineFactory() {
    }

    public static NaviEngine create(Context context, Map map) {
        return new SctxNaviEngine(context, map == null ? null : map.getMapVendor());
    }
}
