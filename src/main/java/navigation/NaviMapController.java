/*
 * Map-side navigation component, extending NaviComponent, that ties navigation output to a DidiMap
 * or MapView. It covers four areas: drawing and selecting routes, the car marker and its position,
 * map display such as traffic, night mode, 3D, padding and camera, and the navigation lifecycle
 * from start through simulation, pause, stop and arrival. It only declares signatures, so call
 * order and threading rules come from the implementing class. Routes enter either as ready
 * NaviRoute objects or as RouteData turned into NaviRoute by createRoute.
 */
package navigation;

import navi.NaviAlertListener;
import navi.api.NaviEngine.NaviConfig;
import navi.NaviPosition;
import navi.api.NaviRoute;
import navicore.NaviComponent;
import navicore.NaviObserver;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.twentysixchwvmq_2;

import java.util.List;

public interface NaviMapController extends NaviComponent {
    /**
     * 获取引导过路径点数据
     */
    List<DoublePoint> getRoutePoints();

    void setTrafficEventData(byte[] data);

    void setMapCallback(DidiMap.twentysixpcayjobdp_2 callback);

    void setCameraFollow(boolean isFollow);

    boolean isPointOnRoute(LatLng pt);

    /**
     * Deprecated; setCarPosition and updateCarPosition also take a position and bearing for the
     * car.
     */
    @Deprecated
    void updateDefaultPosition(LatLng mLatLng, float bearing);

    void setDirection(int dir);

    void setBlinkEnable(boolean blink);

    void setUseDefaultRes(boolean useDefaultRes_);

    /**
     * Takes the same map-and-focus pair as bindMap below.
     */
    void showOnMap(DidiMap map, boolean focus);

    boolean isRouteReady();

    void setStartPoint(NaviPosition position);

    void setBubbleVisible(boolean visible);

    boolean isNaviRunning();

    /**
     * 设置气泡的title文字
     *
     * @param routeTitle 气泡文字
     */
    void setRouteTitle(String routeTitle);

    boolean isMapLoaded();

    void bindMap(DidiMap map, boolean focus);

    void setPadding(int left, int right);

    /**
     * 选中某条路
     */
    void setRouteSelected(NaviRoute routeData, boolean selected);

    int getNaviBarHight();

    /**
     * 设置导航线宽度
     */
    void setNavigationLineWidth(int width);

    /**
     * 设置导航线的边距
     */
    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setViaPoints(List<LatLng> viaPoints);

    void setNaviBarOffset(int offset);

    boolean hasRoadName(String roadName);

    void resetRoute();

    void reloadRoute();

    boolean isTrafficEnabled();

    void setTrafficVisible(boolean trafficVisible);

    void refreshView();

    void beforeDrawRoute();

    void startNavi();

    void onResume();

    void arriveDestination();

    void simulateNavi();

    void stopSimulateNavi();

    void pauseNavi();

    void stopNavi();

    void removeFromMap();

    void set3D(boolean visible);

    void setConfig(NaviConfig out);

    void setCarMarkerBitmap(BitmapDescriptor des);

    void setCarIcon(BitmapDescriptor icon);

    void setPassPoints(List<LatLng> passPoints);

    void setTrafficData(com.didi.navi.outer.json.twentysixnisogycj_2 trafficData);

    Marker getCarMarker();

    LatLng getCarPosition();

    /**
     * Takes a route point index with the position, and updateCarPosition below adds a distance
     * value as well.
     */
    void setCarPosition(LatLng position, float bearing, int index);

    void updateCarPosition(LatLng position, int index, int distance, float bearing);

    void setMapView(MapView view);

    void bindMapView(MapView view);

    void setMarkerOvelayVisible(boolean visible);

    void setRouteDetailVisible(boolean visible);

    void setRouteLabel(String rout, int pos);

    /**
     * Builds a NaviRoute from raw RouteData, which can then be passed to setRoutes or
     * setRouteSelected.
     */
    NaviRoute createRoute(RouteData routeData);

    /**
     * The selected route is passed separately from the full list of alternatives.
     */
    void setRoutes(NaviRoute selectedRoute, List<NaviRoute> routes);

    /**
     * Points and segments are passed as parallel lists, the same pair calcRouteDistance measures.
     */
    void zoomToLeftRoute(List<LatLng> p2, List<twentysixchwvmq_2> segs);

    float calcRouteDistance(List<LatLng> p2, List<twentysixchwvmq_2> segs);

    void setMapStyle(String url);

    /**
     * Takes the target map explicitly instead of using the one bound through bindMap or
     * setMapView.
     */
    void moveMapTo(DidiMap map, LatLng d1, float zoom);

    public  void setNightMode(boolean isNight);

    void setDebugMode(boolean mode);

    boolean isCalculating();

    long getNaviSessionId();

    float getPathLength(List<LatLng> d1);
    void zoomToNaviRoute();
    void setNaviAlertListener(NaviAlertListener et);

    void addObserver(NaviObserver observer_);

    void setExcludedRoads(List<String> d1);
}
