/*
 * Declares what a shared-trip navigation engine offers. It has setters for callbacks, the logger,
 * bitmaps, margins and driver settings, and lifecycle calls start, stop, pause4Navigation,
 * resumeAfterNavigation and destroy. Locations come in through onLocationChanged, camera calls
 * handle zoom points and routes, and queries cover the car position, remaining time and arrival.
 * The interface holds no state, and any order of calls is left to the implementing class.
 */
package h0;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.twentysixbuvecyt_2;
import com.didi.common.navigation.data.DriverNavType;

import java.util.ArrayList;
import java.util.List;

import app.logging.LogSink;
import b0.NaviOptions;
import e0.GetLatestLocationListener;
import e0.NaviCallback;
import e0.SearchOffRouteCallback;
import e0.SearchRouteCallback;
import g0.DriverProperty;
import g0.NaviPoint;
import g0.NaviSegment;
import w.RouteElement;

/** Contract of the shared-trip navigation engine that b0.NaviEngineWrapper fronts. */
public interface NaviEngine {
    LatLng getReportCarPosition();

    void setGetLatestLocationListener(GetLatestLocationListener listener);

    void setZoomPoints(List<LatLng> zoomPoints);

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setLocationMarkerBitmap(BitmapDescriptor bitmapDescriptor);

    void destroy();

    void setDriverConfig(boolean isStartConfig, DriverNavType driverNavType);

    void onStatusUpdate(String orderId, int newState, String showInfo);

    /**
     * Returns the route as a list of NaviSegment, each a from and to LatLng pair.
     */
    ArrayList<NaviSegment> startSctxNavi(NaviOptions naviOptions);

    void setStartDestinationPosition(NaviPoint start, LatLng destination);

    void setMarkerOvelayVisible(boolean isVisible);

    boolean checkNaviRequriedOptions();

    void setClientVersion(String version);

    boolean isSctxStarted();

    int getRemainTime();

    void setNaviCallback(NaviCallback listener);

    void setSearchRouteCallbck(SearchRouteCallback listener);

    boolean isArriveDest();

    void setNavLogger(LogSink logger);

    LatLng getCarPosition();

    void resumeAfterNavigation(NaviOptions naviOptions);

    void setCarMarkerBitmap(BitmapDescriptor bitmapDescriptor);

    void setTrafficIconPosition(int shiftX, String imgPosition, LatLng newCarPosition);

    void start(String departureTime, int retryCount, int netWorkTimeOutMs);

    /**
     * NaviPoint carries the position and a speed in metres per second.
     */
    void onLocationChanged(NaviPoint naviPoint, int blueColor, String adCode);

    void stop();

    twentysixbuvecyt_2 getCarMarker();

    /**
     * Takes the current point as a NaviPoint and the new destination as a bare LatLng, like
     * setStartDestinationPosition.
     */
    void modifyDestination(NaviPoint start, LatLng newDest);

    void setDriverProperty(DriverProperty prop);

    void setZoomPointsElements(List<LatLng> zoomPoints, List<RouteElement> zoomPointElements);

    /**
     * Overloaded: this form pairs the points with RouteElement items, while the next declaration
     * takes points alone.
     */
    void zoomToNaviRoute(List<LatLng> points, List<RouteElement> elements);

    void zoomToNaviRoute(List<LatLng> points);

    void setSearchOffRouteCallback(SearchOffRouteCallback listener);

    void setRetryCount(int count);

    boolean IsMandatoryLocalNav();

    void pause4Navigation(NaviOptions naviOptions);
}
