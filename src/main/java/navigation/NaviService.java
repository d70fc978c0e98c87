/*
 * Top-level navigation facade, extending NaviComponent, that gathers route input, route
 * calculation, guidance progress and map display behind one interface. Callers supply the start,
 * destination, pass, via and way points and a strategy, then call calculateRoute. Results come
 * back through the registered callbacks and listeners, and the session is driven through
 * startNavi, simulateNavi, pauseNavi and stopNavi. Many display methods repeat NaviMapController's
 * signatures, such as setCarIcon, setTrafficVisible and zoomToNaviRoute. Progress queries such as
 * remaining time and distance are keyed by an index of passed route edges.
 */
package navigation;

import naviapi.NaviEventListener;
import callback.RouteCallback;
import callback.RouteUpdateListener;
import callback.TrafficCallback;
import navi.NaviAlertListener;
import navi.NaviPosition;
import navi.api.NaviRoute;
import navi.api.RouteCalcListener;
import navi.api.NaviEngine.TrafficPushListener;
import naviapi.TtsListener;
import navicore.NaviComponent;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.twentysixchwvmq_2;

import java.util.List;

public interface NaviService extends NaviComponent {
    /**
     * Receives a single float length; startGuide takes one of these.
     */
    public interface DistanceListener {
        void onDistance(float length);
    }

    public interface RouteListener {
        /***
         * is new created route
         */
        void onRouteUpdated(boolean created, NaviRoute naviRoute);
    }

    void setRouteCallback(RouteCallback callback);

    void setRouteUpdateListener(RouteUpdateListener listener);

    void setVehicle(String veh);

    /**
     * Takes route points, their segments and a position index, and reports a length through the
     * DistanceListener.
     */
    void startGuide(List<LatLng> ll, List<twentysixchwvmq_2> seg, int pos, DistanceListener l);

    void setGuideMode(boolean enabled, boolean volume);

    boolean isNaviRunning();

    void setUseDefaultRes(boolean bDefault);

    boolean isMapLoaded();

    void resetNavi();

    void clearRoute();

    /**
     * remove overlay from map
     */
    void removeFromMap();

    void arriveDestination();

    void set3D(boolean bEnable);

    void setStartPosition(NaviPosition id);

    /**
     * 设置终点坐标
     */
    void setDestinationPosition(LatLng point);

    /**
     * 设置途经点坐标
     */
    void setPassPoints(List<LatLng> point);

    void setViaPoints(List<LatLng> points);

    void setWayPoints(List<LatLng> points);

    void setMapView(MapView view);

    /**
     * Both remaining-time and remaining-distance results depend on the passed edge index supplied,
     * whereas getRemainTime takes no index and returns a long.
     */
    int getRemainingTime(int passedEdgeIndex);

    int getRemainingDistance(int passedEdgeIndex);

    long getRemainTime();

    int getRecentlyPassedIndex();

    /**
     * get car marker
     */
    Marker getCarMarker();

    LatLng getCarPosition();

    /**
     * set car icon
     */
    void setCarIcon(BitmapDescriptor icon);

    /**
     * set marker visible
     */
    void setMarkerOvelayVisible(boolean isShow);

    /**
     * set marker view z index
     *
     * @param z float 图层级别
     */
    void setCarMarkerZIndex(float z);

    long getNaviDestinationId();

    int getNaviBarHight();

    void setNavigationLineWidth(int width);

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setRouteStrategy(int strategy);

    void setRouteListener(RouteListener l);

    /**
     * Returns a boolean, so the caller can tell whether the requested mode was taken.
     */
    boolean setPassPointNavMode(int point);

    void setAutoChooseNaviRoute(boolean isAutoChooseNaviRoute);

    @Deprecated
    void setMultipleRoutes(boolean enable);

    /**
     * 获取导航内核版本
     */
    String getVersion();

    void setElectriEyesPictureEnable(boolean isElectriEyesPicture);

    /**
     * 计算路径
     */
    boolean calculateRoute();

    /**
     * Overload of calculateRoute that adds an int type; both return whether the request was
     * accepted.
     */
    boolean calculateRoute(int type);

    NaviRoute getCurrentRoute();

    void setRouteSelected(NaviRoute routeData, boolean selected);

    void setRouteDetailVisible(boolean visible);

    void setOffRouteEnable(boolean isOffRoute);

    void setTestData(byte[] data);

    void setTrafficDataForPush(byte[] data);

    void setTrafficData(com.didi.navi.outer.json.twentysixnisogycj_2 trafficData);

    /**
     * @param enable true:使用可打断的, false:使用不可打断的
     */
    void setKeDaXunFei(boolean enable);

    void setBusUserPoints(List<LatLng> p1);

    void setCrossingEnlargePictureEnable(boolean isCrossingEnlargePicture);

    void bindMapView(MapView map);

    void setPadding(int l, int t);

    void showOnMap(DidiMap map, boolean resetCamera);

    void moveMapTo(DidiMap map, LatLng d1, float zoom);

    boolean isPointOnRoute(LatLng pt);

    void updateDefaultPosition(LatLng mLatLng, float bearing);

    void setAutoReroute(boolean enable);

    void setTrafficForPushListener(TrafficPushListener listener);

    void setDebugMode(boolean mode);

    void setTtsListener(TtsListener listener);

    public void setTrafficCallback(TrafficCallback callback);

    void setDisplayMode(int mode);

    void setNaviBarOffset(int offset);

    boolean isTrafficEnabled();

    void setTrafficVisible(boolean trafficVisible);

    void setNightMode(boolean isNight);

    void setMapStyle(String url);

    void reloadRoute();

    void refreshView();

    void beforeDrawRoute();

    long getNaviSessionId();
    void setNaviAlertListener(NaviAlertListener et);

    boolean IsMandatoryLocalNav();

    float getPathLength(List<LatLng> d1);

    boolean forcePassNext();

    void startNavi();

    void simulateNavi();

    void stopSimulateNavi();

    void pauseNavi();

    void stopNavi();

    void stopCalcuteRouteTask();

    void setCalcListener(RouteCalcListener listener);

    /**
     * Overload that also takes the index already passed; the two-argument form below omits it.
     */
    void zoomToLeftRoute(List<LatLng> p1, List<twentysixchwvmq_2> p2, int passedIndex);

    void zoomToLeftRoute(List<LatLng> p1, List<twentysixchwvmq_2> p2);

    float calcRouteDistance(List<LatLng> p1, List<twentysixchwvmq_2> p2);

    /**
     * Same point and segment inputs as calcRouteDistance, plus the passed index.
     */
    float calcRemainingDistance(List<LatLng> p1, List<twentysixchwvmq_2> p2, int passedIndex);

    void zoomToNaviRoute();

    //设置车marker的图标
    public void setCarMarkerBitmap(BitmapDescriptor descriptor);

    /**
     * Takes the same type that NaviEngine.calcRoute returns.
     */
    void setRouteDownloader(com.didi.navi.outer.json.twentysixkbqoxtkbf_2 downloader);

    boolean isCalculating();

    boolean isRouteAvailable();

    public void setEventListener(NaviEventListener listener);

    /**
     * Read side of the hidden mode set by setHiddenMode.
     */
    boolean isHidden();
    public void setHiddenMode(boolean hidden);
}
