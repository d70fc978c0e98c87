/*
 * Plain data holder for one guidance snapshot: car position, heading, speed, remaining distance
 * and time, next turn, road name and state.
 */
package navigation;

import navi.NaviState;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class GuidanceInfo {
    public LatLng carPosition;
    public int remainDistance;
    public byte[] iconData = null;
    public List<LatLng> pathPoints;
    public LatLng nextTurnPosition;
    public NaviState naviState;// 引导状态
    public String nextRoadName;
    public int remainTime;
    public float speed;
    public float bearing;
}
