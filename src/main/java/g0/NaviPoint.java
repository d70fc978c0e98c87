package g0;

import com.didi.common.map.model.LatLng;

/** A location fed to the navigation engine: where the car is and its speed in metres a second. */
public class NaviPoint {
    public LatLng point;
    public float speed;

    public NaviPoint(LatLng point, float speed) {
        this.point = point;
        this.speed = speed;
    }
}
