/*
 * Holds the car point and the destination set by setStartDestinationPosition. start counts as
 * started only when both are present, and startSctxNavi then returns one straight segment between
 * them. onLocationChanged replaces the car only while started, and pausing only makes
 * isSctxStarted false. Arrival and remaining time come from the Android distance to the
 * destination. Most setters ignore their arguments, so no callback, route search or zoom ever
 * runs.
 */
package com.didi.hawiinav.outer.navigation;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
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
import h0.NaviEngine;
import w.RouteElement;

/**
 * Stand-in for the shared-trip navigation engine of the navigation SDK, for one map vendor. It
 * keeps what callers set, guides along a straight route from start to destination, follows the
 * locations fed to it and draws nothing.
 */
public class SctxNaviEngine implements NaviEngine {
    /** Within this many metres of the destination the car has arrived. */
    public static final float ARRIVE_METERS = 50f;

    public final MapVendor vendor;
    private NaviPoint car;
    private LatLng destination;
    private boolean started;
    private boolean paused;
    private BitmapDescriptor carBitmap;
    private LogSink logger;

    public SctxNaviEngine(Context context, MapVendor vendor) {
        this.vendor = vendor;
    }

    private void log(String msg) {
        if (logger != null) {
            logger.onLog(LogSink.levelInfo, msg);
        }
    }

    private float remainingMeters() {
        float[] result = new float[1];
        Location.distanceBetween(car.point.latitude, car.point.longitude, destination.latitude, destination.longitude, result);
        return result[0];
    }

    @Override public LatLng getReportCarPosition() { return getCarPosition(); }
    @Override public void setGetLatestLocationListener(GetLatestLocationListener listener) { }
    @Override public void setZoomPoints(List<LatLng> zoomPoints) { }
    @Override public void setNavigationLineMargin(int left, int top, int right, int bottom) { }
    @Override public void setLocationMarkerBitmap(BitmapDescriptor bitmapDescriptor) { }
    @Override public void setDriverConfig(boolean isStartConfig, DriverNavType driverNavType) { }
    @Override public void onStatusUpdate(String orderId, int newState, String showInfo) { log("order " + orderId + " state " + newState); }
    @Override public void setMarkerOvelayVisible(boolean isVisible) { }
    @Override public void setClientVersion(String version) { }
    @Override public void setNaviCallback(NaviCallback listener) { }
    @Override public void setSearchRouteCallbck(SearchRouteCallback listener) { }
    @Override public void setNavLogger(LogSink logger) { this.logger = logger; }
    @Override public void setCarMarkerBitmap(BitmapDescriptor bitmapDescriptor) { carBitmap = bitmapDescriptor; }
    @Override public void setTrafficIconPosition(int shiftX, String imgPosition, LatLng newCarPosition) { }
    @Override public void setDriverProperty(DriverProperty prop) { }
    @Override public void setZoomPointsElements(List<LatLng> zoomPoints, List<RouteElement> zoomPointElements) { }
    @Override public void zoomToNaviRoute(List<LatLng> points, List<RouteElement> elements) { }
    @Override public void zoomToNaviRoute(List<LatLng> points) { }
    @Override public void setSearchOffRouteCallback(SearchOffRouteCallback listener) { }
    @Override public void setRetryCount(int count) { }
    @Override public boolean IsMandatoryLocalNav() { return false; }

    @Override
    public void setStartDestinationPosition(NaviPoint start, LatLng destination) {
        car = start;
        this.destination = destination;
    }

    @Override
    public void modifyDestination(NaviPoint start, LatLng newDest) {
        setStartDestinationPosition(start, newDest);
        log("destination modified");
    }

    @Override
    public boolean checkNaviRequriedOptions() {
        return car != null && car.point != null && destination != null;
    }

    @Override
    public void start(String departureTime, int retryCount, int netWorkTimeOutMs) {
        started = checkNaviRequriedOptions();
        paused = false;
        log("start " + started);
    }

    @Override
    public ArrayList<NaviSegment> startSctxNavi(NaviOptions naviOptions) {
        ArrayList<NaviSegment> route = new ArrayList<>();
        start(null, 0, 0);
        if (started) {
            route.add(new NaviSegment(car.point, destination));
        }
        return route;
    }

    @Override public void pause4Navigation(NaviOptions naviOptions) { paused = true; }
    @Override public void resumeAfterNavigation(NaviOptions naviOptions) { paused = false; }
    @Override public boolean isSctxStarted() { return started && !paused; }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void destroy() {
        stop();
        car = null;
        destination = null;
    }

    @Override
    public void onLocationChanged(NaviPoint naviPoint, int blueColor, String adCode) {
        if (started && naviPoint != null && naviPoint.point != null) {
            car = naviPoint;
        }
    }

    @Override
    public LatLng getCarPosition() {
        return car == null ? null : car.point;
    }

    @Override
    public twentysixbuvecyt_2 getCarMarker() {
        return car == null ? null : new twentysixbuvecyt_2(car.point, carBitmap);
    }

    @Override
    public boolean isArriveDest() {
        return started && remainingMeters() <= ARRIVE_METERS;
    }

    /** Seconds left at the car's last speed; 0 when stopped or the speed is unknown. */
    @Override
    public int getRemainTime() {
        if (!started || car.speed <= 0) {
            return 0;
        }
        return Math.round(remainingMeters() / car.speed);
    }
}
