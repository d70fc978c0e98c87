/*
 * Declares the contract of a navigation engine but holds no logic of its own, so every behaviour
 * comes from whichever class implements it. Most queries and setters are scoped by a long route
 * id, while others act on a Route object, a list index or the engine as a whole. Callbacks are
 * wired in two ways: NaviListener through a matching add and remove pair, and every other listener
 * or callback through a single setter. Location data arrives either as raw GPS bytes or as
 * LocationInfo objects, and navigation runs between startNavi and stopNavi, with onDestroy as the
 * teardown entry point.
 */
package h3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.core.engine.car.CarEngine;
import com.didi.hawiinav.core.enlarge.EnlargeManager;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteConfig;
import com.didi.navi.outer.json.RouteData;
import com.didi.navi.outer.json.RouteDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import naviapi.LocationInfo;
import naviapi.NaviEventListener;
import naviapi.NaviListener;
import naviapi.OrderInfo;
import naviapi.OverSpeedListener;
import naviapi.RouteSegmentData;
import naviapi.TtsListener;
import navicallback.NaviCallback;
import naviflag.NaviFlag;
import route.Route;
import routedetail.RouteDetail;
import routeevent.RouteEventItem;
import routeinfo.RouteInfoHolder;
import routematch.MatchedRouteInfo;
import routematch.RouteMatchListener;
import traffic.TrafficInfo;

public interface NaviEngine {
    /**
     * Per-route methods such as this one take the long route id; getAllRouteIds, getCurrentRouteId
     * and getLastRouteId are the interface's own sources of such ids.
     */
    void removeRoute(long routeId);

    void setRouteCalcEnabled(boolean enable);

    List<Long> getRouteIdHistory();

    void sendNaviEvent(int eventId, String detail, int payload);

    void setRouteMatchListener(RouteMatchListener listener);

    void setGpsSource(int source);

    /**
     * The list form passes several configs in one call, while setRouteConfig binds a single config
     * to one route id.
     */
    void setRouteConfigs(List<RouteConfig> configs);

    void setRouteConfig(RouteConfig config, long routeId);

    /**
     * The map's Long keys line up in type with the route ids taken by getRouteDetail and the other
     * per-route methods.
     */
    HashMap<Long, RouteDetail> getRouteDetailMap();

    /**
     * Takes the raw bytes together with the route id they belong to and hands back text.
     */
    String decodeRouteData(byte[] data, long routeId);

    void updateRouteItem(RouteItem item, boolean enabled);

    Route getNavigationRoute();

    void setRouteIndexes(int[] indexes);

    void setRouteStateListener(RouteStateListener listener);

    void setNaviCallback(NaviCallback callback);

    void SwitchToRoadType(int type, int value);

    RouteItem getRouteItem(long routeId);

    void arriveDestination();

    int getRouteLength(long routeId);

    long getSessionId();

    void closeCurrentMJO();

    void setRouteAtIndex(Route route, int index);

    List<RouteItem> getRouteItems();

    void selectRoute(Route route);

    long getRouteDistance();

    List<Long> getAllRouteIds();

    Context getContext();

    Route getCurrentRoute();

    MatchedRouteInfo getMatchedRouteInfo();

    String getNGVoiceContent(int eventId);

    String getNaviContext();

    long getNaviDestinationId();

    NaviFlag getNaviFlag();

    int getRecentlyPassedIndex();

    /**
     * Callers must null-check the result, because the annotation lets implementations return null
     * for an index.
     */
    @Nullable
    TrafficInfo getRemainTrafficInfo(int index);

    RouteDownloader getRouteDownloader();

    float getTurnDistancePercent();

    String getVersion();

    boolean isRunning();

    /**
     * Results can reach the caller only through the elements of the output array, because Java
     * passes the array reference by value, so the caller must allocate it with enough room
     * beforehand.
     */
    int queryRouteSegment(long routeId, int type, int[] input, int[] output);

    /**
     * Paired with removeNaviListener, so several NaviListeners can be registered and removed one
     * at a time, unlike the single-argument set...Listener methods.
     */
    void addNaviListener(NaviListener listener);

    RouteSegmentData.RouteSegmentInfo getRouteSegment(long routeId);

    String getDebugInfo();

    int getSegmentIndex(int routeIndex);

    int getRouteIndex(Route route);

    void navPushData(int mode, String message);

    /**
     * Uses the usual buffer-slice convention, in which only length bytes starting at offset within
     * data are meant, so offset plus length should stay within the array.
     */
    void feedGpsData(byte[] data, int offset, int length, int flag);

    void onDestroy();

    void onLocationChanged(LocationInfo info, int type, String message);

    int getRouteSize(long routeId);

    boolean playMannalVoice();

    long getRouteOffset(long routeId);

    int getRouteStatusCode(long routeId);

    String getRouteSource();

    void sendActionToNG(int action);

    void setCrossingEnlargePictureEnable(boolean enabled);

    /**
     * Returns a boolean, whereas setDayNightMode further down takes the same kind of flag and
     * returns nothing; the two are separate entry points.
     */
    boolean setDayNight(boolean night);

    void setDebug(boolean debug);

    void setDefaultRouteDownloader(RouteDownloader downloader);

    void setDidiDriverPhoneNumber(String phone);

    void setDidiOrder(OrderInfo order);

    void setDynamicRouteState(boolean supported);

    void setElectriEyesPictureEnable(boolean enabled);

    void setKeDaXunFei(boolean enabled);

    void setMp3PkgDirName(String name);

    void setNGVoicePlayMode(int mode);

    void setNeedIncreasePlayPriority(boolean needed);

    void setOverSpeedListener(OverSpeedListener listener);

    void setPassPointNavMode(int mode);

    void setRouteDownloader(RouteDownloader downloader);

    void setSimTickCountCallBack(boolean enabled);

    void setTrafficDialogState(long routeId, boolean shown);

    void setTtsListener(TtsListener listener);

    void setVoiceAssistantState(int state);

    void simTickCountIncrease();

    void startNavi();

    void stopNavi();

    RouteDetail getRouteDetail(long routeId);

    List<RouteInfoHolder.RouteLabel> getRouteLabels(long routeId);

    boolean isRouteReady(long routeId);

    List<LatLng> getRoutePoints();

    int getCurrentEventIndex();

    void resetRoutes();

    void setRerouteEnabled(boolean enabled);

    int getRouteTurnCount(long routeId);

    void setRouteTags(long routeId, List<RouteTagKey> tags);

    /**
     * Besides the candidate route, takes a fake-route flag and an int timeout, and answers with a
     * boolean.
     */
    boolean canSwitchRoute(Route route, boolean isFakeRoute, int timeout);

    RGGPSPoint_t getGpsPoint(long routeId);

    void setNaviEventListener(NaviEventListener listener);

    void setVoiceMuted(boolean muted);

    RouteInfoHolder.EtaInfo getRouteEtaInfo();

    String getRouteName(long routeId);

    void setRouteFlags(long routeId, boolean primary, boolean selected);

    void setEngineConfig(String config);

    String getRouteTitle(long routeId);

    List<RouteInfoHolder.RouteSection> getRouteSections(long routeId);

    void setRouteSegments(List<RouteData.SegmentItem> segments);

    RouteInfoHolder.TurnResult computeTurn(LatLng start, LatLng first, LatLng current, LatLng next);

    /**
     * The name must not be null, while the returned picture may be, so callers need a null check
     * on the result.
     */
    @Nullable
    EnlargeManager.EnlargePicture getEnlargePicture(@NonNull String name, boolean isCarEle);

    void setLaneIndex(int index);

    RouteInfoHolder.RouteSummary getNaviState();

    void setRecording(boolean recording);

    String getRouteDescription(long routeId);

    /**
     * Takes two index, distance and point triples, followed by an int array.
     */
    void updateTurnInfo(int index, double distance, LatLng point, int nextIndex, double nextDistance, LatLng nextPoint, int[] segments);

    void setLaneSource(int source);

    void setDayNightMode(boolean night);

    String getRouteEta(long routeId);

    RouteInfoHolder.RouteDetailInfo getRouteInfoDetail(long routeId);

    void updateRoute(LatLng from, LatLng to, int naviType, double distance, int[] passPoints);

    void clearRoutes();

    void setCarEngine(CarEngine engine);

    int getDistance(LatLng from, LatLng to);

    String getRouteNameFull(long routeId);

    int getRouteProgress(long routeId);

    void setTrafficEvents(long routeId, List<TrafficEventRoutePoint> events);

    boolean isNavigating();

    void resetRouteState();

    String getDataVersion();

    void setVoiceDir(String path);

    int getRouteEtaValue(long routeId, int format);

    /**
     * Carries an untyped Object payload, unlike sendNaviEvent, which takes an id, a string and an
     * int, and sendActionToNG, which takes only an int.
     */
    void sendEvent(int event, Object data);

    void arriveStop();

    void stopRouteCalc();

    RouteInfoHolder.RouteSummary getRouteStatusDetail();

    int getNextEventIndex(int eventId);

    boolean isRouteCalculating();

    long getCurrentRouteId();

    long getLastRouteId();

    void setTrafficPoints(List<TrafficEventRoutePoint> points);

    /**
     * Counterpart of addNaviListener; the caller passes the same listener instance it registered.
     */
    void removeNaviListener(NaviListener listener);

    ArrayList<RouteEventItem> getRouteEventList();

    void setVoiceDataPath(String path);

    int getRouteIndexAt(int index, LatLng point);

    Route getPendingRoute();
}
