/*
 * Draws a list of dynamic-price labels as map markers. On each refresh it reuses markers from the
 * previous round whose title and color level match, instead of creating new ones. markers holds
 * what is currently shown. During addDynamicPriceMarkers the old list moves to previousMarkers,
 * findReusableMarker takes matches out of it, and whatever is left is removed from the map.
 * clearAll and removeMarkers remove every shown marker from the map and empty the list.
 */
package app.heatmap;

import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.sdk.foundation.map.xmaprouter.XMaprouterView;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;

import java.util.ArrayList;
import java.util.Iterator;

import app.log.Logger;

public class HeatMapRenderer {
    public static final String TAG = "RenderController";

    public static final int Z_INDEX = 10;

    /**
     * Markers currently on the map, each paired with the label it was drawn for.
     */
    public final ArrayList<MarkerEntry> markers = new ArrayList<>();
    /**
     * Scratch list used only inside addDynamicPriceMarkers; it is empty between calls, because it
     * is cleared at the start and emptied again at the end.
     */
    public final ArrayList<MarkerEntry> previousMarkers = new ArrayList<>();

    /**
     * 清除热力图表示
     */
    public void clearAll(final XMaprouterView xMaprouterView) {
        removeMarkers(xMaprouterView);
    }

    /**
     * 从上一轮的 marker 中取出标题和颜色等级都相同的一个以便复用
     */
    public final MarkerEntry findReusableMarker(final HeatInfoResult.DynamicPriceLabel label) {
        if (label == null || TextUtils.isEmpty(label.title)) {
            return null;
        }
        if (previousMarkers == null || previousMarkers.size() == 0) {
            return null;
        }
        Iterator<MarkerEntry> iterator = previousMarkers.iterator();
        while (iterator.hasNext()) {
            MarkerEntry preMarker = iterator.next();
            if (preMarker == null
                    || preMarker.label == null
                    || preMarker.marker == null
                    || TextUtils.isEmpty(preMarker.label.title)) {
                continue;
            }
            if (preMarker.label.title.equals(label.title) && preMarker.label.bgColorLevel == label.bgColorLevel) {
              // Removing the match means one old marker is never handed to two labels, and it is
              // kept out of the final removal pass.
              iterator.remove();
                return preMarker;
            }
        }

        return null;
    }

    public void removeMarkers(XMaprouterView xMaprouterView) {
        if (xMaprouterView == null || markers == null || markers.size() == 0) {
            return;
        }
        for (MarkerEntry entry : markers) {
            if (entry == null || entry.marker == null) {
                continue;
            }
            entry.marker.remove();
        }
        markers.clear();
    }

    public void addDynamicPriceMarkers(XMaprouterView xMaprouterView, ArrayList<HeatInfoResult.DynamicPriceLabel> labels) {
        if (xMaprouterView == null) {
            Logger.error(TAG, "addDynamicPriceMarkers failed for hotMapView is null");
            return;
        }

        if (labels == null || labels.size() == 0) {
            Logger.info(TAG, "addDynamicPriceMarkers failed for labels is null");
            // A null or empty label list clears the map rather than leaving stale markers shown.
            removeMarkers(xMaprouterView);
            return;
        }
        // Example: shown are A at level 1 and B at level 2, and the new labels are A at level 1
        // and C at level 3. A's marker is moved and kept, C gets a new marker, and B's marker,
        // left in previousMarkers, is removed.
        previousMarkers.clear();
        previousMarkers.addAll(markers);
        markers.clear();
        for (int i = 0; i < labels.size(); i++) {
            final HeatInfoResult.DynamicPriceLabel label = labels.get(i);
            if (label == null || label.location == null) {
                continue;
            }
            MarkerEntry preMarker = findReusableMarker(label);
            if (preMarker != null && preMarker.marker != null && preMarker.label != null) {
                // Only position, anchor and z-index are reset. The entry keeps its old label
                // object, which has the same title and color level as the new one.
                preMarker.marker.setPosition(new LatLng(label.location.latitude, label.location.longitude));
                preMarker.marker.setAnchor(0.5f, 0.5f);
                preMarker.marker.setZIndex(Z_INDEX);
                markers.add(preMarker);
                continue;
            }
            // If the view returns null, this label draws nothing and is not tracked.
            Marker marker = xMaprouterView.addDynamicPriceMarker(label.bgColorLevel, label.title, label.location);
            if (marker != null) {
                MarkerEntry newMarkerEntry = new MarkerEntry();
                newMarkerEntry.label = label;
                newMarkerEntry.marker = marker;
                markers.add(newMarkerEntry);
            }
        }

        if (previousMarkers.size() > 0) {
            for (MarkerEntry entry : previousMarkers) {
                if (entry == null || entry.marker == null) {
                    continue;
                }
                entry.marker.remove();
            }
            previousMarkers.clear();
        }
    }

    public static class MarkerEntry {
        public HeatInfoResult.DynamicPriceLabel label;
        public Marker marker;
    }
}
