package g0;

import com.didi.common.map.model.LatLng;

/** One segment of a shared-trip navigation route. */
public class NaviSegment {
    public final LatLng from;
    public final LatLng to;

    public NaviSegment(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }
}
