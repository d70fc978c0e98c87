/*
 * Positions the map camera and reveals the departure marker for the departure flow.
 * showMarkerAfterDelay schedules the marker to show on the UI thread. Once the marker finishes
 * showing, it runs the info's pending action, but only if the camera target still sits on the POI.
 * moveCamera and its shorthand animateCamera recentre the map directly, optionally forcing zoom
 * 18.
 */
package app.departure;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.UiThreadHandler;

import app.model.DepartureInfo;

import logging.Logger2;

public class DepartureCameraHelper {

    public static final String TAG = "twentysixcaqqno";

    /**
     * The task runs on the UI thread after delayTime ms. If the marker is null, the scheduled task
     * does nothing. The map and info are read only when the marker reports that it has finished
     * showing.
     */
    public static void showMarkerAfterDelay(final Map map, final HpDepartureMarker departureMarker
            , final DepartureInfo info, long delayTime) {
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (departureMarker != null) {
                    departureMarker.show(new DepartureMarkerView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            //强制依赖的地图中心点与气泡起点一致
                            LatLng latLng = new LatLng(info.getPoi().base_info.lat, info.getPoi().base_info.lng);
                            LatLng mapCenterBeforeMove = map.getCameraPosition().target;
                            // Uses the 1e-5 degree tolerance of GeoUtils.isNearlySameLocation. If
                            // the camera was moved elsewhere during the delay or while the marker
                            // was showing, the pending action is skipped.
                            if (mapCenterBeforeMove != null && GeoUtils.isNearlySameLocation(latLng, mapCenterBeforeMove)) {
                                if (info.hasPendingAction()) {
                                    info.runPendingAction();
                                }
                            }
                        }
                    });
                }
            }
        }, delayTime);
    }

    /**
     * 移动及动画Camera的操作, 直接操作map
     */
    //camera interface
    public static void moveCamera(Map map, LatLng latLng, boolean useAnimate, boolean isRoamDestUp) {
        if (latLng == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!useAnimate) {
            // With isRoamDestUp the zoom is forced to 18; otherwise newLatLng keeps the current
            // zoom and only recentres.
            if (isRoamDestUp) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            return;
        }
        Logger2.getLogger(TAG).info("animateCamera " + latLng);
        LatLng mapCenterBeforeMove = map.getCameraPosition().target;
        Logger2.getLogger(TAG).info("map center before moveCamera:" + mapCenterBeforeMove);

        if (isRoamDestUp) {
            // Animated moves use a fixed 100 ms duration and no completion callback.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18), 100, null);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
        }

        // Read right after the animation is started; the before and after centres are only logged.
        LatLng mapCenterAfterMove = map.getCameraPosition().target;
        Logger2.getLogger(TAG).info("map center after moveCamera:" + mapCenterAfterMove);
    }

    /**
     * Animated recentre that keeps the current zoom; a null map or latLng is ignored by
     * moveCamera.
     */
    public static void animateCamera(Map map, LatLng latLng) {
        moveCamera(map, latLng, true, false);
    }
}
