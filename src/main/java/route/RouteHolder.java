/*
 * Holds one route as plain mutable fields: main points, alternative points, an index array, and
 * start and end times. Every field is public and defaults to null or 0, and the setters store the
 * passed array reference itself, so caller and holder share the same arrays afterwards.
 */
package route;

import com.didi.map.outer.model.LatLng;

public class RouteHolder {

    public LatLng[] points = null;
    public LatLng[] altPoints = null;
    public long startTime = 0L;
    public long endTime = 0L;
    public int[] indexes = null;
    
    public RouteHolder() {
    }
    
    public LatLng[] getPoints() {
        return points;
    }
    
    public void setPoints(LatLng[] points) {
        this.points = points;
    }
    
    public long getStartTime() {
        return startTime;
    }
    
    public int[] getIndexes() {
        return indexes;
    }
    
    public void setIndexes(int[] indexes) {
        this.indexes = indexes;
    }
    
    public LatLng[] getAltPoints() {
        return altPoints;
    }
    
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    
    public void setAltPoints(LatLng[] altPoints) {
        this.altPoints = altPoints;
    }
    
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    
    public long getEndTime() {
        return endTime;
    }
    
}
