package navigation.guidance;

/** Countdown settings of route guidance: a fixed length in seconds, else a length in minutes, and the interval. */
public class RouteConfig {
    public int fixedSeconds;
    public int minutes;
    public int interval;
}
