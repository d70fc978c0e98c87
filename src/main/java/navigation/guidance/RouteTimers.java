/*
 * Tracks countdowns for a route: one main countdown built from RouteConfig and a map of countdowns
 * by key. A Countdown counts as expired once either of its values is Integer.MIN_VALUE; an expired
 * countdown reads as 0 and refuses updates. The update methods mark the timers started and stamp
 * lastUpdateTime, while advanceTo clears started, expires each keyed countdown at or below the new
 * step and resets the rest from the config.
 */
package navigation.guidance;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class RouteTimers {
    /**
     * This is the same sentinel that isExpired tests and that advanceTo writes.
     */
    public static final int EXPIRED_VALUE = Integer.MIN_VALUE;
    public boolean started;
    public final RouteConfig config;
    /**
     * currentStep starts at -1 and is volatile, so a write made by advanceTo is visible to other
     * threads that read it.
     */
    public volatile int currentStep = -1;
    public long lastUpdateTime = 0;
    @SuppressLint({"UseSparseArrays"})
    public final Map<Integer, Countdown> timers = new HashMap<>();
    @NonNull
    public final Countdown mainTimer;

    public static class Countdown {
        public final int key;
        public int left;
        public int right;

        /**
         * The main timer uses key -1, and keyed countdowns are looked up in the map by their key.
         */
        public Countdown(int i, int i2, int i3) {
            this.key = i;
            this.left = i2;
            this.right = i3;
        }

        /**
         * An expired countdown reports 0 here instead of exposing the MIN_VALUE sentinel.
         */
        public int getLeft() {
            return isExpired() ? 0 : this.left;
        }

        public int getRight() {
            return isExpired() ? 0 : this.right;
        }

        public int getKey() {
            return this.key;
        }

        /**
         * Any value other than the sentinel in both slots revives an expired countdown.
         */
        public void reset(int i, int i2) {
            setRight(this, i2);
            setLeft(this, i);
        }

        // Integer.MIN_VALUE in either value marks the countdown as expired
        public boolean isExpired() {
            return this.left == Integer.MIN_VALUE || this.right == Integer.MIN_VALUE;
        }

        public static int setLeft(Countdown countdown, int i) {
            countdown.left = i;
            return i;
        }

        public static int setRight(Countdown countdown, int i) {
            countdown.right = i;
            return i;
        }
    }

    public Countdown getCountdown(int i) {
        return this.timers.get(Integer.valueOf(i));
    }

    public final void markStarted() {
        if (!this.started) {
            this.started = true;
        }
        // The timestamp refreshes on every call, not only on the first start.
        this.lastUpdateTime = HWSystem.currentTime();
    }

    public boolean isStarted() {
        return this.started;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    /**
     * Once the main countdown is expired, this returns false and changes nothing, not even the
     * started flag.
     */
    public boolean updateMain(int i, int i2) {
        if (this.mainTimer.isExpired()) {
            return false;
        }
        markStarted();
        Countdown.setLeft(this.mainTimer, i);
        Countdown.setRight(this.mainTimer, i2);
        return true;
    }

    public Countdown getMainTimer() {
        return this.mainTimer;
    }

    /**
     * An unknown key or an expired countdown gives false without marking the timers started.
     */
    public boolean updateTimer(int i, int i2, int i3) {
        Countdown countdown = this.timers.get(Integer.valueOf(i));
        if (countdown == null || countdown.isExpired()) {
            return false;
        }
        markStarted();
        Countdown.setRight(countdown, i3);
        Countdown.setLeft(countdown, i2);
        return true;
    }

    public RouteTimers(RouteConfig routeConfig) {
        this.config = routeConfig;
        // For example, fixedSeconds 90 gives a main left value of 90, while fixedSeconds 0 with
        // minutes 5 gives 300. right is the interval either way.
        int fixedSeconds = routeConfig.fixedSeconds;
        if (fixedSeconds > 0) {
            this.mainTimer = new Countdown(-1, fixedSeconds, routeConfig.interval);
        } else {
            this.mainTimer = new Countdown(-1, routeConfig.minutes * 60, routeConfig.interval);
        }
    }

    public void resetMain() {
        // resetMain ignores fixedSeconds, so with fixedSeconds 90 and minutes 2 the constructor
        // sets 90 but a reset sets 120.
        this.mainTimer.reset(this.config.minutes * 60, this.config.interval);
    }

    public void advanceTo(int i) {
        this.started = false;
        this.currentStep = i;
        // For example, at step 3 with keys 2, 3 and 5, keys 2 and 3 expire and key 5 is reset to
        // minutes*60 and interval, reviving it even if it had expired. Null entries are skipped,
        // and the main timer is not touched.
        for (Map.Entry<Integer, Countdown> entry : this.timers.entrySet()) {
            Countdown value = entry.getValue();
            if (value != null) {
                if (entry.getKey().intValue() <= this.currentStep) {
                    Countdown.setRight(value, Integer.MIN_VALUE);
                    Countdown.setLeft(value, Integer.MIN_VALUE);
                } else {
                    value.reset(this.config.minutes * 60, this.config.interval);
                }
            }
        }
    }

    /**
     * Only the keyed countdowns go; afterwards getCountdown returns null, updateTimer returns
     * false, and the main timer stays.
     */
    public void clearTimers() {
        this.timers.clear();
    }
}
