/*
 * Answers each route query from the wrapped RouteData alone. Start, middle and end points index
 * into the shape points and give null when there are none. getDistance sums Android's
 * Location.distanceBetween metres over each pair of neighbouring shape points. The creation time
 * also serves as the update time. Every remaining member returns null, 0, false or a new empty
 * list, and addObserver keeps nothing.
 */
package com.didi.hawiinav.outer.navigation;

import android.location.Location;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

import navi.api.NaviEngine;
import navi.api.NaviRoute;
import navi.api.RouteObserver;
import navigation.RouteData;
import roadstatus.TrafficStatus;
import traffic.RouteTraffic;
import traffic.RouteTrafficInfo;

/**
 * Stand-in for the navigation engine SDK's route: a route built from the app's RouteData (its id,
 * shape points and sections). What the data does not hold (traffic, tolls, labels) is absent:
 * null, 0 or false.
 */
public class DriverRoute implements NaviRoute {
    private final RouteData data;
    private final long createTime = System.currentTimeMillis();

    public DriverRoute(RouteData data) {
        this.data = data;
    }

    private LatLng shapePoint(int index) {
        return data.shapePoints.isEmpty() ? null : data.shapePoints.get(index);
    }

    @Override public String getRouteId() { return data.routeId; }
    @Override public List<LatLng> getRoutePoints() { return data.shapePoints; }
    @Override public ArrayList<LatLng> getLatLngList() { return data.routePoints; }
    @Override public List<RouteSectionWithName> getSections() { return data.routeSections; }
    @Override public LatLng getStartPoint() { return shapePoint(0); }
    @Override public LatLng getEndPoint() { return shapePoint(Math.max(0, data.shapePoints.size() - 1)); }
    @Override public LatLng getMidPoint() { return shapePoint(data.shapePoints.size() / 2); }
    @Override public LatLng getCenterPoint() { return getMidPoint(); }
    @Override public int getPassedIndex() { return data.passedIndex; }
    @Override public int getIndex() { return data.lastIndex; }
    @Override public long getCreateTime() { return createTime; }

    /** Length of the shape in metres. */
    @Override
    public long getDistance() {
        float[] result = new float[1];
        double meters = 0;
        for (int i = 1; i < data.shapePoints.size(); i++) {
            LatLng a = data.shapePoints.get(i - 1);
            LatLng b = data.shapePoints.get(i);
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
            meters += result[0];
        }
        return Math.round(meters);
    }

    @Override public int getTime() { return 0; }
    @Override public List<ClickBlockBubbleParam> getBubbles() { return null; }
    @Override public boolean isTolled() { return false; }
    @Override public boolean isElevated() { return false; }
    @Override public List<String> getTags() { return new ArrayList<>(); }
    @Override public String getSummary() { return null; }
    @Override public LineStatus getLineStatus() { return null; }
    @Override public String getDescription() { return null; }
    @Override public FutureTrafficDescriptor getFutureTraffic() { return null; }
    @Override public int getLevel() { return 0; }
    @Override public ArrayList<RouteTraffic> getTraffics() { return new ArrayList<>(); }
    @Override public RouteTrafficInfo getCurrentFacility() { return null; }
    @Override public byte[] getExtendData() { return null; }
    @Override public byte[] getTrafficEvent() { return null; }
    @Override public boolean isFerry() { return false; }
    @Override public int getTollFee() { return 0; }
    @Override public String getRouteLabel() { return null; }
    @Override public String getRoadName() { return null; }
    @Override public List<RouteIntersectionInfo> getIntersections() { return new ArrayList<>(); }
    @Override public ArrayList<Integer> getIndexList() { return new ArrayList<>(); }
    @Override public int getTrafficLevel() { return 0; }
    @Override public String getRouteTag() { return null; }
    @Override public int getLabelType() { return 0; }
    @Override public int getPriority() { return 0; }
    @Override public NaviEngine.RouteStatus getRouteStatus() { return null; }
    @Override public long getUpdateTime() { return createTime; }
    @Override public boolean isSelected() { return false; }
    @Override public String getAvoidEventId() { return null; }
    @Override public NaviEngine.RouteStatus getStatusAt(int visitorIndex) { return null; }
    @Override public void addObserver(RouteObserver observer) { }
    @Override public String getStartName() { return null; }
    @Override public String getDirection() { return null; }
    @Override public String getTollInfo() { return null; }
    @Override public ArrayList<RouteTraffic> getCongestionSegments() { return new ArrayList<>(); }
    @Override public List<TrafficStatus> getTrafficStatus() { return new ArrayList<>(); }
    @Override public int getValueAt(int defs) { return 0; }
    @Override public List<NavigationNodeDescriptor> getWayPoints() { return new ArrayList<>(); }
}
