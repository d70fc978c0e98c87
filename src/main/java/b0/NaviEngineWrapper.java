/*
 * Wraps a navigation engine built by NaviEngineFactory and forwards every call to it through the
 * public delegate field, guarding each call against a missing engine. The constructor builds the
 * engine and, when a map is given, registers a map callback that destroys the engine and builds a
 * new one. The wrapper stores nothing but the delegate. Listeners, loggers, bitmaps and options
 * passed to the setters are not kept, so they are not reapplied to a replacement engine. The
 * synchronized methods share the wrapper's monitor, so calls such as start, stop,
 * onLocationChanged and modifyDestination run one at a time against each other.
 */
package b0;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.twentysixbuvecyt_2;
import com.didi.common.navigation.data.DriverNavType;

import app.logging.LogSink;

import e0.GetLatestLocationListener;
import e0.NaviCallback;
import e0.SearchOffRouteCallback;
import e0.SearchRouteCallback;

import g0.DriverProperty;
import g0.NaviPoint;
import g0.NaviSegment;

import h0.NaviEngine;

import w.RouteElement;

import java.util.ArrayList;
import java.util.List;

public class NaviEngineWrapper {

  /**
   * Null when the factory threw. Because the field is public, callers can reach the engine
   * directly and skip the null checks below.
   */
  public NaviEngine delegate;

  public NaviEngineWrapper(final Context context, Map map) {
    initNaviEngine(context, map);
    // With a null map no callback is registered, so the engine built on the line above is the only
    // one this wrapper ever has.
    if (map != null){
      // 地图回调时重新初始化导航引擎
      map.twentysixzghwd(new Map.quadavia_2() {
        @Override
        public void twentysixzxgeo(MapVendor mapVendor) {
          // Destroys the current engine, then replaces delegate with a freshly built one; later
          // calls go to the new one.
          NaviEngineWrapper.this.destroy();
          // The same context and map captured by the constructor are reused, so the replacement is
          // built from identical inputs.
          initNaviEngine(context, map);
        }
      });
    }
  }

  /**
   * Any Exception from the factory is swallowed and leaves delegate null. Every forwarding method
   * then becomes a no-op or returns its default: null, false or 0.
   */
  public final void initNaviEngine(final Context context, Map map) {
    try {
      delegate = NaviEngineFactory.create(context, map);
    } catch (Exception e){
      delegate = null;
    }
  }

  public LatLng getReportCarPosition() {
    if (delegate != null) {
      return delegate.getReportCarPosition();
    }
    // Null here also means there is no engine, so callers cannot tell this apart from an engine
    // that has no reported position yet.
    return null;
  }

  public void setGetLatestLocationListener(GetLatestLocationListener listener) {
    if (delegate != null) {
      delegate.setGetLatestLocationListener(listener);
    }
  }

  public void setZoomPoints(List<LatLng> zoomPoints) {
    if (delegate != null) {
      delegate.setZoomPoints(zoomPoints);
    }
  }

  public void setNavigationLineMargin(int left, int top, int right, int bottom) {
    if (delegate != null) {
      delegate.setNavigationLineMargin(left, top, right, bottom);
    }
  }

  public void setLocationMarkerBitmap(BitmapDescriptor bitmapDescriptor) {
    if (delegate != null) {
      delegate.setLocationMarkerBitmap(bitmapDescriptor);
    }
  }

  /**
   * Leaves delegate pointing at the destroyed engine. Only initNaviEngine assigns a new one, so
   * calls made after this still reach the destroyed instance.
   */
  public void destroy() {
    if (delegate != null) {
      delegate.destroy();
    }
  }

  public void setDriverConfig(boolean isStartConfig, DriverNavType driverNavType) {
    if (delegate != null) {
      delegate.setDriverConfig(isStartConfig, driverNavType);
    }
  }

  public synchronized void onStatusUpdate(String orderId, int newState, String showInfo) {
    if (delegate != null) {
      delegate.onStatusUpdate(orderId, newState, showInfo);
    }
  }

  /**
   * Returns null when there is no engine, which callers must separate from whatever list the
   * engine itself returns.
   */
  public synchronized ArrayList<NaviSegment> startSctxNavi(NaviOptions naviOptions) {
    if (delegate != null) {
      return delegate.startSctxNavi(naviOptions);
    }
    return null;
  }

  public synchronized void setStartDestinationPosition(NaviPoint start, LatLng destination) {
    if (delegate != null) {
      delegate.setStartDestinationPosition(start, destination);
    }
  }

  public void setMarkerOverlayVisible(boolean isVisible) {
    if (delegate != null) {
      delegate.setMarkerOvelayVisible(isVisible);
    }
  }

  /**
   * False covers both "no engine" and "required options missing", so a failed factory looks like
   * incomplete options.
   */
  public synchronized boolean checkNaviRequiredOptions() {
    if (delegate != null) {
      return delegate.checkNaviRequriedOptions();
    }
    return false;
  }

  public void setClientVersion(String version) {
    if (delegate != null) {
      delegate.setClientVersion(version);
    }
  }

  public boolean isSctxStarted() {
    if (delegate != null) {
      return delegate.isSctxStarted();
    }
    return false;
  }

  public int getRemainTime() {
    if (delegate != null) {
      return delegate.getRemainTime();
    }
    // Zero is returned without an engine, which is indistinguishable from an engine reporting zero
    // remaining time.
    return 0;
  }

  public void setNaviCallback(NaviCallback listener) {
    if (delegate != null) {
      delegate.setNaviCallback(listener);
    }
  }

  public void setSearchRouteCallback(SearchRouteCallback listener) {
    if (delegate != null) {
      delegate.setSearchRouteCallbck(listener);
    }
  }

  public synchronized boolean isArriveDest() {
    if (delegate != null) {
      return delegate.isArriveDest();
    }
    // False without an engine, so a wrapper whose factory failed never reports arrival.
    return false;
  }

  public void setNavLogger(LogSink logger) {
    if (delegate != null) {
      delegate.setNavLogger(logger);
    }
  }

  public LatLng getCarPosition() {
    if (delegate != null) {
      return delegate.getCarPosition();
    }
    return null;
  }

  public synchronized void resumeAfterNavigation(NaviOptions naviOptions) {
    if (delegate != null) {
      delegate.resumeAfterNavigation(naviOptions);
    }
  }

  public void setCarMarkerBitmap(BitmapDescriptor bitmapDescriptor) {
    if (delegate != null) {
      delegate.setCarMarkerBitmap(bitmapDescriptor);
    }
  }

  public void setTrafficIconPosition(int shiftX, String imgPosition, LatLng newCarPosition) {
    if (delegate != null) {
      delegate.setTrafficIconPosition(shiftX, imgPosition, newCarPosition);
    }
  }

  /**
   * Only forwarded; the retry count and timeout are not checked here. For example, start("t", 3,
   * 5000) passes 3 and 5000 to the engine unchanged.
   */
  public synchronized void start(String departureTime, int retryCount, int netWorkTimeOutMs) {
    if (delegate != null) {
      delegate.start(departureTime, retryCount, netWorkTimeOutMs);
    }
  }

  public synchronized void onLocationChanged(NaviPoint naviPoint, int blueColor, String adCode) {
    if (delegate != null) {
      delegate.onLocationChanged(naviPoint, blueColor, adCode);
    }
  }

  public synchronized void stop() {
    if (delegate != null) {
      delegate.stop();
    }
  }

  public twentysixbuvecyt_2 getCarMarker() {
    if (delegate != null) {
      return delegate.getCarMarker();
    }
    return null;
  }

  public synchronized void modifyDestination(NaviPoint start, LatLng newDest) {
    if (delegate != null) {
      delegate.modifyDestination(start, newDest);
    }
  }

  public void setDriverProperty(DriverProperty prop) {
    if (delegate != null) {
      delegate.setDriverProperty(prop);
    }
  }

  /**
   * Both lists go to the engine as given, and no check is made here that they pair up by size.
   */
  public void setZoomPointsElements(List<LatLng> zoomPoints, List<RouteElement> zoomPointElements) {
    if (delegate != null) {
      delegate.setZoomPointsElements(zoomPoints, zoomPointElements);
    }
  }

  public void zoomToNaviRoute(List<LatLng> points, List<RouteElement> elements) {
    if (delegate != null) {
      delegate.zoomToNaviRoute(points, elements);
    }
  }

  public void zoomToNaviRoute(List<LatLng> points) {
    if (delegate != null) {
      delegate.zoomToNaviRoute(points);
    }
  }

  public void setSearchOffRouteCallback(SearchOffRouteCallback listener) {
    if (delegate != null) {
      delegate.setSearchOffRouteCallback(listener);
    }
  }

  /**
   * Synchronized like start, so a count set here cannot be applied partway through a start call on
   * this wrapper.
   */
  public synchronized void setRetryCount(int count) {
    if (delegate != null) {
      delegate.setRetryCount(count);
    }
  }

  public boolean isMandatoryLocalNav() {
    if (delegate != null) {
      return delegate.IsMandatoryLocalNav();
    }
    return false;
  }

  /**
   * Forwards to the engine's pause4Navigation with the same options object that
   * resumeAfterNavigation accepts.
   */
  public synchronized void pauseNavigation(NaviOptions naviOptions) {
    if (delegate != null) {
      delegate.pause4Navigation(naviOptions);
    }
  }
}
