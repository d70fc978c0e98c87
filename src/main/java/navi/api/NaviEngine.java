/*
 * Declares the navigation engine contract. Callers configure it through setters for the map view,
 * route, listeners, margins and display options, and ask for routes through calculateRoute,
 * calculatePassengerRoute or startExtraRoutesearch. Results travel back as NaviRoute objects
 * through the nested callback interfaces: NaviCallback carries most guidance events, while
 * SearchRouteCallback, LostListener and NavigationRequestStateCallback cover narrower flows. The
 * interface also groups constants for route types, display modes, zoom levels, states and icon
 * file names.
 */
package navi.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import naviapi.NaviListener;
import congestion.CongestionInfo;
import routematch.MatchedRouteInfo;
import trace.RouteEngine;
import trace.TraverParams;
import traffic.TrafficUpdate;
import h3.RouteItem;
import navigation.guidance.RoutePoint;
import naviapi.OverSpeedListener;
import naviapi.TtsListener;

/**
 * Because it extends NaviListener, any engine instance can also be passed wherever a NaviListener
 * is expected, and implementers must satisfy both contracts.
 */
public interface NaviEngine extends NaviListener {

    /**
     * Interface fields are implicitly public, static and final, so these int values are
     * compile-time constants copied into calling classes; changing one requires recompiling every
     * class that uses it.
     */
    int MAX_ZOOM_LEVEL = 7;
    int MAX_LEVEL = 6;
    int DISPLAY_LEVEL = 2;
    int LOG_INDEX = 0;

    /**
     * ROUTE_TYPE_NONE is 0, which is also the default of an unassigned int field, so such a field
     * reads as no route type until it is set.
     */
    int ROUTE_TYPE_NONE = 0;
    int ROUTE_TYPE_DEFAULT = 1;
    int ROUTE_TYPE_SHORT = 2;
    int ROUTE_TYPE_FAST = 3;
    int ROUTE_TYPE_LONG = 4;

    boolean startNavi();

    void stopNavi();

    void stopSimulateNavi();

    void zoomToNaviRoute();

    void setMultipleRoutes(boolean multipleRoutes);

    void stopCalcuteRouteTask();

    void hideCarMarkerInfoWindow();

    void showCarMarkerInfoWindow(DidiMap.twentysixkbqoxtkbf_2 infoWindow);

    void resumeCalcuteRouteTaskStatus();

    /**
     * The top bar height comes first and the bottom bar height second; both are plain ints, so
     * swapping them still compiles without complaint.
     */
    void setNaviBarHighAndBom(int navbar_height, int bottom_bar_height);

    void setBusUserPoints(List<LatLng> userPoints);

    void notifyBigShow(boolean isDisplayAll, float xScalePct);

    boolean setPassPointNavMode(int navMode);

    void setVehicle(String vehicle);

    /**
     * Every method here is abstract, so an implementer must define all eight; three of them
     * deliver a route list together with a trace id string.
     */
    interface LostListener {

        void onLostStart();

        void onLostProgress(int progress);

        void onLostRoute(ArrayList<NaviRoute> routes, String traceId);

        void onLostComplete();

        /**
         * Carries the same route list and trace id as onLostRoute, plus an isReceivedOrderSelected
         * flag.
         */
        void onLostRouteChanged(ArrayList<NaviRoute> routes, String traceId, boolean isReceivedOrderSelected);

        void onLostRouteUpdate(ArrayList<NaviRoute> routes, String traceId);

        void onLostEnd();

        void onLostCancel();

    }

    /**
     * 开始模拟导航
     */
    boolean simulateNavi();

    /**
     * 查询路线对象
     * @param callback 回调接口
     * @param from 起点
     * @param to 终点
     * @param avoidHighway 是否避免高速
     */
    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng from, LatLng to,
                                         float tDirection, boolean avoidHighway,
                                         boolean highSpeedFirst, boolean useSimpleRouteSearch,
                                         boolean isMultipleRoute, List<LatLng> passPointList);
    /**
     * 查询路线对象
     * @param callback 回调接口
     * @param from 起点
     * @param to 终点
     * @param avoidHighway 是否避免高速
     */
    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng from, LatLng to,
                                         float tDirection, boolean avoidHighway,
                                         boolean highSpeedFirst, boolean useSimpleRouteSearch,
                                         boolean isMultipleRoute, List<LatLng> passPointList, int screenType);

    /**
     * Both setters take the same downloader type, while getRouteDownloader is the only getter, so
     * which of the two it returns is up to the implementation.
     */
    void setRouteDownloader(com.didi.navi.outer.json.twentysixkbqoxtkbf_2 downloader);
    void setDefaultRouteDownloader(com.didi.navi.outer.json.twentysixkbqoxtkbf_2 downloader);

    com.didi.navi.outer.json.twentysixkbqoxtkbf_2 getRouteDownloader();

    /**
     * Takes a SearchRouteCallback independently of the one passed to each startExtraRoutesearch
     * call, so the two callbacks may be different objects.
     */
    void setSearchRouteCallbck(SearchRouteCallback callback);

    void setAvoidToll(boolean isAvoidToll);

    void setAvoidHighway(boolean isAvoidHighway);

    /**
     * The overloads differ in input: none, explicit points with map elements, or the same plus an
     * int padding; zoomToLeftRoute2D is a separate name rather than another overload.
     */
    void zoomToLeftRoute();

    void zoomToLeftRoute(List<LatLng> points, List<com.didi.map.outer.model.twentysixchwvmq_2> elements);

    void zoomToLeftRoute(List<LatLng> points, List<com.didi.map.outer.model.twentysixchwvmq_2> elements, int padding);

    void zoomToLeftRoute2D();

    void showNaviOverlay(boolean isShow);

    void onDestroy();

    /**
     * Takes RoutePoint values, whereas setBusUserPoints takes LatLng, so a caller holding one type
     * must convert before passing it to the other.
     */
    void setUserAttachPoints(List<RoutePoint> userPoints);

    void removeNavigationOverlay();

    void chooseNewRoute();

    void chooseOldRoute();

    void dynamicRouteChoose();

    void forcePassNext();

    boolean IsMandatoryLocalNav();

    int getRemainingDistance(int last);

    int getRemainingTime(int last);

    int getRecentlyPassedIndex();

    boolean calculateRoute();

    boolean calculateRoute(int calculateType);

    boolean calculatePassengerRoute(com.didi.navi.outer.json.twentysixackcq_2 param);

    /**
     * NaviConfig has public non-final fields, so a caller can still change an instance after
     * passing it here; whether that reaches the engine depends on whether the implementation keeps
     * the reference.
     */
    void setConfig(NaviConfig config);

    long getNaviDestinationId();

    void setDestinationPosition(LatLng destination);

    void setUseDefaultRes(boolean useDefalutRes);

    void setDebug(boolean isDebug);

    /**
     * Takes raw bytes with no route id, unlike TrafficPushListener.onTrafficData, which pairs its
     * byte array with a long routeId.
     */
    void setTrafficDataForPush(byte[] data);

    void setTrafficForPushListener(TrafficPushListener listener);

    MatchedRouteInfo getMatchedRouteInfo();

    void setTestData(byte[] data);

    boolean isNight();

    int getNaviBarHight();

    void setZoomToRouteAnimEnable(boolean isNeed);

    void setDynamicRouteState(boolean enable);

    void setDynamicRouteListener(DynamicRouteListener listener);

    void setLostListener(LostListener listener);

    /**
     * NaviCallback declares dozens of abstract methods, so the object passed here must be a full
     * class implementation rather than a lambda.
     */
    void setNaviCallback(NaviCallback callback);

    void setNavigationRequestStateCallback(NavigationRequestStateCallback callback);

    void setNaviMissionListener(NaviMissionListener listener);

    /**
     * The show call takes a missionId but the dismiss call takes none, so by its signature
     * dismissal is not tied to a particular mission.
     */
    void naviMissionDialogShow(long missionId);

    void naviMissionDialogDisMiss();

    /**
     * Both dialog setters take an event id with a show flag, so showing and hiding are reported
     * per event through the same method.
     */
    void setAccidentDialogState(long eventId, boolean isShow);

    void setTrafficDialogState(long eventId, boolean isShow);

    void setOverSpeedListener(OverSpeedListener listener);

    void setTtsListener(TtsListener listener);

    void setVoiceAssistantState(int state);

    void setDidiOrder(NaviOrder order);

    void setCarMarkerBitmap(com.didi.map.outer.model.twentysixkbqoxtkbf_2 bitmap);

    void setCarMarkerZIndex(float zIndex);

    void setMaxNaviLevel(int level);

    void setMinNaviLevel(int level);

    /**
     * Arguments run left, right, top, bottom, not the left, top, right, bottom order of Android
     * View.setPadding; copying (10, 20, 30, 40) from a padding call would set right to 20 and top
     * to 30.
     */
    void setNavigationLineMargin(int left, int right, int top, int bottom);

    /**
     * Uses the same left, right, top, bottom argument order as setNavigationLineMargin, applied to
     * the 3D offset.
     */
    void setNavigationLineMargin3DOffset(int left, int right, int top, int bottom);

    void setNavigationLineWidth(int width);

    void setElementsInDestBestView(Map<com.didi.map.outer.model.twentysixchwvmq_2, Integer> elements, boolean isUpdate);

    /**
     * Member classes of an interface are implicitly public and static, so new
     * NaviEngine.NaviConfig() needs no engine instance. A fresh config has routeRadius and
     * searchRadius 5000 and retryCount 10, and its fields accept any int, including zero or
     * negative values.
     */
    class NaviConfig {
        public int routeRadius = 5000;
        public int searchRadius  = 5000;
        public int retryCount  = 10;

    }

    /**
     * NaviRoute returns this type from getRouteStatus and getStatusAt, so it is the per-route view
     * of validity, remaining and passed counts, and index.
     */
    interface RouteStatus {
        boolean isValid();

        int getRemainCount();

        int getPassedCount();

        int getIndex();
    }

    /**
     * Has one abstract method, so a lambda can implement it; the boolean result goes back to
     * whatever code pushes the traffic data.
     */
    interface TrafficPushListener {
        boolean onTrafficData(long routeId, byte[] data);
    }

    interface NavigationRequestStateCallback {
        void onRequestFailed(@NonNull NavigationStateWrapper state);

        void onRequestSuccess(@NonNull NavigationStateWrapper state);

        void onRequestCanceled(@NonNull NavigationStateWrapper state);

        void onRequestStart(@NonNull NavigationStateWrapper state);
    }

    /**
     * Single-method interface, so a lambda or method reference can implement it.
     */
    interface OnRouteSelectedListener {
        void onRouteSelected(NaviRoute route);
    }

    /**
     * onFinishToSearch hands over the whole route list at once, with a trace id and a message
     * string, while onSearchCanceled and onBeginToSearch carry no data.
     */
    interface SearchRouteCallback {
        void onFinishToSearch(ArrayList<NaviRoute> routes, String traceId, String message);

        void onSearchCanceled();

        void onBeginToSearch();
    }

    /**
     * Only onNaviEvent has a default body; every other method is abstract, so an implementer must
     * define all of them, and the interface cannot be a lambda target.
     */
    interface NaviCallback {
        /**
         * Empty default, so implementations that ignore generic events need not override it.
         */
        default void onNaviEvent(int eventType, NaviEvent naviEvent) {}

        void onStart();

        void onTipShow(String name);

        boolean isLoaded();

        void onWarning(String test);

        int getDisplayMode();

        void onEnterDestination();

        public void onStep(int index);

        void onDistanceUpdate(long duration, int distance, int priority);

        void onMessage(String message);

        void onArrivedDest();

        void onVoice(long code, String text);

        void onCongestion(CongestionInfo info);

        void onRouteProgress(long percent);

        void onBroadcast(List<CongestionInfo> list);

        void onRecalcStart();

        /**
         * The current route id arrives as a long here, whereas NaviRoute.getRouteId returns a
         * String, so matching it against a route object needs a conversion.
         */
        void onRecalc(int result_type, int cost, long currentRouteId);

        void onRouteRequest(String requestId, RouteRequest request, RouteHandler handler);

        void onTextChange(String txt);

        /**
         * Both arguments may be null, so implementations must handle a name without an image, an
         * image without a name, or neither.
         */
        void onSignImage(@Nullable String name, @Nullable Drawable image);

        void onWayPoints(List<CongestionInfo> list);

        void onMarkerUpdate(String key, Drawable value, int vertical);

        void onHighwayFacilities(ArrayList<NavHighwayFacility> info);

        void onHighwayFacilityUpdate(ArrayList<NavHighwayFacility> info);

        void onTitleUpdate(String index);

        void onLaneUpdate(int index);

        void onRoutesNotify(String switchVoice, ArrayList<RouteItem> routeItems);

        void onMultiRouteUpdate(String traceId, List<NaviRoute> routes, int selectedIndex);

        void onGuideStart();

        void onIndexChange(int index);

        void onSegments(ArrayList<Integer> index, ArrayList<LatLng> points);

        void onBarToggle(boolean isShowBar);

        void onCarMarkerToggle(boolean isShowCarMarker);

        void onTrafficCause(TrafficCauseInfo info);

        void onNaviFinishedFlag(boolean flag);

        void onTimeUpdate();

        void onBoardSwitch();

        void onArrived(NavArrivedEventBackInfo info);

        void onArrivedInfo(String notice, NavArrivedEventBackInfo info);

        void onIds(int ngStatus, long[] ids);

        /**
         * Deprecation only produces compiler warnings; the method is still abstract, so every
         * implementer must still provide a body, as with onLegacyRoute and onLegacyStart.
         */
        @Deprecated
        void onLegacyEvent();

        void onSetDistanceToNextEvent(int distance);

        void onSetTrafficEvent(List<Long> trafficEventList);

        void onAlert(String alterMsg, boolean isShowList);

        void onClose();

        void onStreetView(StreetViewOfDest destViewerInfo);

        void onToggle(String key, boolean value);

        void onTextNotice(String title, String notice);

        void onHint(String hint);

        void onLocationUpdate(int index, double altitude, float bearing);

        void onRoute();

        void onReroute();

        void onRerouteStart();

        void onCodeResult(int status, String message);

        void onTrafficUpdate(TrafficUpdate trafficUpdate);

        void onResetState();

        void onPosition(LatLng latLng);

        void onPathUpdate(String key, List<LatLng> values);

        void onSpeedInfo(NavSpeedInfo speedInfo);

        void onTaskDone();

        void onRefresh();

        void onMapModeToggle(boolean isMap2D);

        void onDirectionToggle(boolean isWestOrientationMode);

        void onAutoZoomToggle(boolean shouldAutoZoom);

        void onExploreCameraEvent(ArrayList<RouteItem> routeItems);

        void onTrafficResult(NavigationTrafficResult trafficResult);

        void onVoiceNotice(String voiceText, NaviEvent naviEvent);

        void onDriverYaw(DriverYawReason driverYawReason);

        void onClickBlockBubble(@NonNull ClickBlockBubbleParam param);

        void onWaitStart();

        void onWaitEnd();

        void onPause();

        @Deprecated
        void onLegacyRoute(LegacyRoute legacyRoute);

        void onRouteSwitched(NaviRoute route);

        void onIconUpdate(String key, Drawable value);

        void onCalcResult(CongestionInfo info, boolean isRed);

        void onProgress(int progress);

        void onNightToggle(boolean shouldEnableNightMode);

        void onScenicNotice(String notice);

        void onParallelRoad(ParallelRoadInfo parallelRoadInfo);

        void onGpsLost();

        void onRecover();

        void onDismiss();

        void onFinish();

        void onLostVoices(NavLostVoicesInfo info);

        void onResume();

        void onMuteChanged(boolean isMuted);

        @Deprecated
        void onLegacyStart();

        void onTtsText(String txt);

        void onTtsMode(int ttsMode);

        void onExitNavi();

        void onGuideEnd();

        void onFullScreenToggle(boolean isCanShow);

        void onRecalcResult(int returnCode);

        void onAvoidEventCalcRote();
        void onDynamicTraffic(boolean isDynamicTraffic);
    }
    /**
     * 切换日夜模式
     * @param isDay
     */
    public void setDayNight(boolean isDay);

    public void setMapView(MapView mapView);

    /**
     * Pairs by type with getCurrentRoute further down, which returns a NaviRoute.
     */
    public void setNaviRoute(NaviRoute naviRoute);

    public void setStartPosition(RoutePoint startPoint);

    public void set3D(boolean is3d);

    public void setWayPoints(List<LatLng> wayPoints);

    public  void setGuidelineDest(LatLng latLng);

    /**
     * @param info POI信息
     */
    void setGuideInfo(NaviPoi info, String NGContext);

    void setNavigationOverlayEnable(boolean isEnable);

    /**
     * 是否显示导航拉丝
     * @param isShowLine
     */
    void setNavOverlayVisible(boolean isShowLine);
    /**
     * 是否显示导航路线名称标牌
     * @param isShow
     */
    void setRoadNameMarkerVisible(boolean isShow);

    /**
     * 当前路线名称 view y 轴偏移
     * @param spaceY
     */
    public void setCurRouteNameViewSpaceY(float spaceY);

    public void setAutoChooseNaviRoute(boolean isAuto);

    /**
     * 转向区域放大图开关
     * @param isEnable
     */
    void setCrossingEnlargePictureEnable(boolean  isEnable);
    /**
     * 电子眼放大图开关
     * @param isEnable
     */
    void setElectriEyesPictureEnable(boolean  isEnable);

    void setAutoSetNaviMode(boolean isSetNaviMode);

    void setKeDaXunFei(boolean isKeDaXunFei);

    String getNGVoiceContent(int type);

    /**
     * 发送actionId给NG
     */
    public void sendActionToNG(int actionId);

    void setDidiDriverPhoneNumber(String driverInfo);

    /**
     * The source road type comes before the target road type, and both are plain ints, so swapped
     * arguments still compile.
     */
    void SwitchToRoadType(int fromRoadtype, int toRoadType);

    // 平滑缩放到指定级别
    void zoomtoLevel(int level);

    // 获取所有显示点的包围框
    LatLngBounds getRouteBounds(List<LatLng> latLngList);

    LatLng getCarPosition();

    void animateToCarPosition();

    void animateToCarPositionAndLevel(int level);

    /**
     * These take no arguments, unlike getRemainingTime(int) above, which needs a last value passed
     * in.
     */
    int getRemainTime();
    int getNaviTime();

    // 设置真实日夜模式
    void setRealDayNight(boolean isDayMode);

    void setGetLatestLocationListener(RouteCalcListener l);
    NaviRoute getCurrentRoute();

    void setTrafficData(com.didi.navi.outer.json.twentysixnisogycj_2 trafficData);
    int getRouteABTest();

    /**
     * The non-deprecated overload takes a TraverParams object, where the deprecated one takes
     * traceId, did and token as separate strings; both receive a RouteEngine callback.
     */
    void setTraverId(boolean debug, TraverParams params, RouteEngine callback);

    @Deprecated
    void setTraverId(boolean debug, String traceId, String did, String token, RouteEngine callback);

    void setSimTickCountCallBack(boolean enable);

    void simTickCountIncrease();

    float getTurnDistancePercent();

    void setOffRouteEnable(boolean offRouteEnable);
    void setShortestTimeOrShortestDist(boolean isShortestTime);//true 算时间最短路线 false 算距离最短路线


    /*
    *  强制全览
    * */
    void setmManualFullScreen(boolean mManualFullScreen);

    /**
     * Only a bottom padding is taken, unlike the four-sided margin setters above.
     */
    void FullScreen2D (int paddingBottom);

    String getVersion();

    boolean playMannalVoice();

    /**
     * The 2D variant takes the same two floats p and q, so the 3D and 2D proportions are set by
     * separate calls.
     */
    void setNaviFixingProportion(float p, float q);
    void setNaviFixingProportion2D(float p, float q);

    void      setMarkerOvelayVisible(boolean isShowMarker);

    /**
     * MODE_NONE and MODE_DEFAULT share 0, and DISPLAY_MODE and MODE_ROUTE_ONLY share 3, so a
     * switch cannot list both names of a pair as separate cases, because Java rejects duplicate
     * case labels.
     */
    public final static int DISPLAY_MODE = 3;
    public final static int MODE_NONE = 0;
    public final static int MODE_DEFAULT = 0;
    public final static int MODE_ROUTE_ONLY = 3;

    public final static int SEARCH_LIMIT = 5;

    public final static int OVER_SPEED_LEVEL = 2;
    public static final int CAR_MARKER_LEVEL = 5;


    /**
     * INVALID_INDEX is -1, which lies outside the 0-based range of any list index, so it cannot
     * collide with a real position.
     */
    public final static int INVALID_INDEX = -1;
    public static final int PRIORITY_LOW = 1;
    public static final int TRAFFIC_PUSH_LIMIT = 50;

    /**
     * These are plain asset file names, so lookups must match the exact strings, including case
     * and the .png suffix; each icon has day and night forms and a v2 form of each.
     */
    public static final String RED_GREEN_LIGHT_ICON = "red_green_light.png";
    public static final String RED_GREEN_LIGHT_ICON_V2 = "red_green_light_v2.png";

    public static final String RED_GREEN_LIGHT_NIGHT_ICON = "red_green_light_night.png";
    public static final String RED_GREEN_LIGHT_NIGHT_V2_ICON = "red_green_light_night_v2.png";

    public static final int TTS_MODE = 4;

    public static final int CAR_MARKER_SIZE = 6;
    /**
     * The value is in seconds: 60 here equals 60000 milliseconds for APIs that take milliseconds.
     */
    public final static int TIMEOUT_SECONDS = 60;

    /**
     * STATE_RUNNING and MODE_SIMULATE are both 1, so an int value alone cannot tell which group it
     * came from; compare it only against constants of the expected group.
     */
    public static final int STATE_RUNNING = 1;
    public static final int STATE_STOPPED = 4;
    public final static int MODE_SIMULATE = 1;

    public final static int ZOOM_STEP = 1;

    public static final int ROAD_TYPE_TUNNEL = 5;

    public static final int MAX_ROUTE_COUNT  =  7;


}
