/*
 * Declares one calculated route as the engine exchanges it with callbacks: its id, length and
 * time, traffic, toll and facility data, geometry, sections and status. Every member except
 * addObserver returns a value, and only getStatusAt, getValueAt and addObserver take arguments.
 * getBubbles, getFutureTraffic and getCurrentFacility are @Nullable, so callers must null-check
 * their results.
 */
package navi.api;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

import roadstatus.TrafficStatus;
import traffic.RouteTraffic;
import traffic.RouteTrafficInfo;

public interface NaviRoute {

    /**
     * 获取路线id
     *
     * @return 返回路线id
     */
    String getRouteId();

    /**
     * 当前路线总长度
     */
    long getDistance();

    /**
     * 当前路线总时间
     */
    int getTime();

    @Nullable
    List<ClickBlockBubbleParam> getBubbles();

    boolean isTolled();

    boolean isElevated();

    List<String> getTags();

    String getSummary();

    LineStatus getLineStatus();

    String getDescription();

    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    int getLevel();

    ArrayList<RouteTraffic> getTraffics();

    @Nullable
    RouteTrafficInfo getCurrentFacility();

    byte[] getExtendData();

    byte[] getTrafficEvent();

    LatLng getStartPoint();

    LatLng getEndPoint();

    boolean isFerry();

    int getTollFee();

    LatLng getMidPoint();

    String getRouteLabel();

    String getRoadName();

    List<RouteIntersectionInfo> getIntersections();

    /**
     * These ArrayList types match NaviCallback.onSegments, which receives an index list and a
     * LatLng list in the same form.
     */
    public ArrayList<Integer> getIndexList();

    public ArrayList<LatLng> getLatLngList();

    int getTrafficLevel();

    List<LatLng> getRoutePoints();

    List<RouteSectionWithName> getSections();

    String getRouteTag();

    int getLabelType();

    int getPriority();

    /**
     * getStatusAt returns the same RouteStatus type for a given visitorIndex, while this one takes
     * no argument.
     */
    NaviEngine.RouteStatus getRouteStatus();

    long getUpdateTime();

    int getIndex();

    boolean isSelected();

    LatLng getCenterPoint();

    String getAvoidEventId();

    long getCreateTime();

    NaviEngine.RouteStatus getStatusAt(int visitorIndex);

    void addObserver(RouteObserver observer);

    String getStartName();

    String getDirection();

    int getPassedIndex();

    String getTollInfo();

    ArrayList<RouteTraffic> getCongestionSegments();

    List<TrafficStatus> getTrafficStatus();

    int getValueAt(int defs);

    List<NavigationNodeDescriptor> getWayPoints();
}
