package naviapi;

/** Told when the car drives over the speed limit. */
public interface OverSpeedListener {
}
