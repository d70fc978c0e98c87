/*
 * Mutable per-route state: named sections, shape and extra points, segments, timestamps, plus
 * progress fields and the destination.
 */
package navigation;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    public static final int INVALID_INDEX = -1;
    public ArrayList<RouteSectionWithName> routeSections = new ArrayList<RouteSectionWithName>();
    public ArrayList<LatLng> shapePoints = new ArrayList<LatLng>();
    public ArrayList<LatLng> extraPoints = new ArrayList<LatLng>();
    /**
     * Unlike the lists above, segments and routePoints start null, so check them before use.
     */
    public ArrayList<RouteSegment> segments;
    public ArrayList<LatLng> routePoints;
    public ArrayList<Long> timestamps = new ArrayList<Long>();
    // 是否已经到达终点
    public boolean reached = false;
    /**
     * Starts at INVALID_INDEX (-1) until an index is recorded.
     */
    public int lastIndex = INVALID_INDEX;
    public LatLng destination = null;
    public int turnIndex = 0;
    public int sectionIndex = 0;
    public int passedIndex;
    public String routeId;
}
