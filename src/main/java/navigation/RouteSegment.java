/*
 * One route stretch between two points and indices; speed limit and traffic default zero.
 */
package navigation;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public LatLng startPoint;
    public LatLng endPoint;
    public int startIndex;
    public int endIndex;
    public int lengthMeters;
    public int speedLimit = 0;
    public int trafficLevel = 0;
}
