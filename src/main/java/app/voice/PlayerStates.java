/*
 * Integer state codes numbered 1 through 22 with no gaps and no repeats. Because no state is 0, a
 * default int value never matches any state.
 */
package app.voice;

public class PlayerStates {
    public static final int STATE_INIT = 1;
    public static final int STATE_STARTED = 2;
    /**
     * STATE_INITIALIZED (3) is numbered after STATE_STARTED (2), so numeric order does not track a
     * lifecycle order. Compare states by equality, never with less-than or greater-than.
     */
    public static final int STATE_INITIALIZED = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_PREPARED = 6;
    public static final int STATE_SEEKING = 7;
    public static final int STATE_RECORDING = 8;
    public static final int STATE_SEEK_COMPLETE = 9;
    public static final int STATE_STOPPED = 10;
    public static final int STATE_TIMEOUT = 11;
    public static final int STATE_BUFFERING = 12;
    public static final int STATE_VOLUME_CHANGED = 13;
    public static final int STATE_PROCESSING = 14;
    public static final int STATE_CANCELLED = 15;
    public static final int STATE_CONNECTED = 16;
    public static final int STATE_DISCONNECTED = 17;
    public static final int STATE_RESUMED = 18;
    public static final int STATE_WAITING = 19;
    public static final int STATE_FINISHED = 20;
    public static final int STATE_RELEASED = 21;
    public static final int STATE_DESTROYED = 22;
}
