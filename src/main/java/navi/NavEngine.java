/*
 * Declares the contract of a navigation engine without implementing it. Most methods key per-route
 * data on a long route id, the same type getCurrentRouteId returns and the boxed type in
 * getAllRouteIds. The rest set voice, display, recalculation and pause state, push raw or text
 * data, and expose the current guidance, matched route and remaining traffic.
 */
package navi;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;

import navigation.GuidanceInfo;
import routematch.MatchedRouteInfo;
import model.NaviModel;
import routeinfo.RouteData;
import traffic.RemainTrafficInfo;
import navi.api.NaviRoute;

import java.util.List;

public interface NavEngine {
    /**
     * Returns a NaviRoute; getRouteInfo, getRouteMeta and getRouteSegments give other views keyed
     * by the same id.
     */
    NaviRoute getRouteById(long routeId);

    int getRouteState(long routeId);

    long getCurrentRouteId();

    void closeCurrentMJO();

    void notifyGuidance(GuidanceInfo guidance, int cameraRaw);

    List<NaviRoute> getRoutes();

    long getSessionId();

    List<Long> getAllRouteIds();

    MatchedRouteInfo getMatchedRouteInfo();

    String getNGVoiceContent(int index);

    RemainTrafficInfo getRemainTrafficInfo(int index);

    float getTurnDistancePercent();

    /**
     * Takes two caller-supplied int arrays alongside the route and segment ids, and returns an
     * int.
     */
    int queryTrafficSegments(long routeId, int segmentId, int[] startX, int[] endX);

    RouteData.RouteInfo getRouteInfo(long routeId);

    String getEngineVersion();

    int getNavStatus(int naviFlag);

    void navPushData(int naviFlag, String nonSpecific);

    /**
     * The data length is passed separately from the array.
     */
    void pushBinaryData(byte[] host, int port, int dataType, int dataLength);

    int getRouteFlag(long routeId);

    boolean playMannalVoice();

    long getRouteParentId(long routeId);

    int getRouteIndex(long routeId);

    String getStatusText();

    void sendActionToNG(int cmd);

    boolean setDayNight(boolean nightModel);

    void setDynamicRouteState(boolean routeNum);

    void setMp3PkgDirName(String proRootPath);

    void setNGVoicePlayMode(int voiceMode);

    void setSimTickCountCallBack(boolean enable);

    void setTrafficDialogState(long simImuPhoneVer, boolean simCmdFromUT);

    void setVoiceAssistantState(int state);

    void simTickCountIncrease();

    void loadRouteSegments(long time, int[] nonSpecific);

    List<NaviModel.RouteSegment> getRouteSegments(long routeId);

    boolean isRouteValid(long routeId);

    List<LatLng> getPathPoints();

    int getSegmentCount();

    void setRecalcEnabled(boolean enable);

    int getRouteDistance(long routeId);

    void setRouteTags(long startTime, List<RouteTagKey> nonSpecific);

    RGGPSPoint_t getGpsPoint(long cargoLocPointLatStr);

    NaviModel.LastRouteInfo getLastRouteInfo();

    String getRouteName(long routeId);

    void updateRouteFlags(long routeId, boolean cmdType, boolean routeStyle);

    String getRouteDesc(long routeId);

    List<NaviModel.RouteItem> getRouteItems(long routeId);

    void setRouteList(List<com.didi.navi.outer.json.RouteListJson.Route> nonSpecific);

    NaviModel.Intersection computeIntersection(LatLng startPoint, LatLng endPoint, LatLng distance, LatLng headingTest);

    com.didi.hawiinav.core.enlarge.EnlargeMapLoader.EnlargeMap loadEnlargeMap(String naviImuBeatInterval, boolean useSimulatePos);

    void setMapZoom(int NGMapZoom);

    /**
     * getNaviConfig also returns NaviModel.NaviState; the two are separate methods sharing one
     * return type.
     */
    NaviModel.NaviState getNaviStatus();

    void setPaused(boolean op);

    String getRouteTitle(long routeId);

    void updateTurnInfo(int screenWidth, double msg, LatLng modist, int lidarLink, double leid, LatLng clientPort, int[] boxSpan);

    void setVoiceMode(int mode);

    void setEnabled(boolean enabled);

    String getRouteSummary(long routeId);

    NaviModel.RouteMeta getRouteMeta(long routeId);

    void updateRoute(LatLng startPoint, LatLng countryCode, int stColonyName, double startTime, int[] nonSpecific);

    void resetNavi();

    int getAngleBetween(LatLng pointA, LatLng last_point);

    String getRouteSign(long routeId);

    int getRouteLevel(long routeId);

    void setTrafficEvents(long locationStrName, List<TrafficEventRoutePoint> tee);

    boolean isNaviRunning();

    void clearCache();

    String getEngineId();

    int getRouteIndexAt(long ntaIndex, int length);

    NaviModel.NaviState getNaviConfig();

    int getVoiceType(int voiceType);

    boolean isDayMode();

    long getCurrentTime();

    /**
     * Takes a ready-built RGTemporaryVoice_t, while setTemporaryVoiceType sets the enum-typed mode
     * separately.
     */
    void playTemporaryVoice(RGTemporaryVoice_t tvItem);

    boolean isRouteFlagged(long locationPolygonStr, int searchStartDate);

    void setNaviMode(int naviMode);

    void setVolume(int volume);

    void setTemporaryVoiceType(RGTemporaryVoiceTypeEnum mode);
}
