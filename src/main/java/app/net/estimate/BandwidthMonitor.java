/*
 * Turns transfer sizes and durations into kbps samples, smooths them with a WeightedEstimator and
 * maps the result onto ConnectionQuality bands. recordTransfer drives the state: a band change
 * first becomes pending, and currentQuality changes only after enough samples agree with it and
 * isSwitchNeeded sees a clear margin; listeners are then notified. Listeners live in a list
 * guarded by its own lock, and one shared instance comes from a holder class.
 */
package app.net.estimate;

import com.facebook.network.connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class BandwidthMonitor {

    public static final int BITS_PER_BYTE = 8;
    public static final long MIN_KBPS_SAMPLE = 10L;
    public static final long SAMPLE_INTERVAL_MS = 20L;
    /**
     * Band edges in kbps, each lower-inclusive: below 150 is POOR, 150 to under 550 MODERATE, 550
     * to under 2000 GOOD, 2000 and up EXCELLENT.
     */
    public static final int POOR_THRESHOLD = 150;
    public static final int MODERATE_THRESHOLD = 550;
    public static final int EXCELLENT_THRESHOLD = 2000;
    public static final double STABLE_COUNT_REQUIRED = 5.0;
    public static final double INITIAL_ALPHA = 0.05;
    /**
     * The estimate must drop below 0.8 of the band's lower edge or rise above 1.25 of its upper
     * edge before a switch is needed.
     */
    public static final double SWITCH_FACTOR_DOWN = 0.8;
    public static final double SWITCH_FACTOR_UP = 1.25;

    public WeightedEstimator estimator = new WeightedEstimator(0.05);

    public ArrayList<QualityListener> listeners = new ArrayList<>();

    /**
     * stableCount counts samples since a switch became pending; pendingQuality stays null until
     * recordTransfer first sees the estimated band differ from the current one.
     */
    public int stableCount;
    public volatile boolean switchPending = false;
    public AtomicReference<ConnectionQuality> currentQuality =
            new AtomicReference<>(ConnectionQuality.UNKNOWN);
    public AtomicReference<ConnectionQuality> pendingQuality;

    public static BandwidthMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void reset() {
        if (estimator != null)
            estimator.reset();
        currentQuality.set(ConnectionQuality.UNKNOWN);
    }

    public final ConnectionQuality qualityFor(double kbps) {
        // Negative means no sample yet, since the estimator starts at -1.
        if (kbps < 0.0) {
            return ConnectionQuality.UNKNOWN;
        }
        if (kbps < POOR_THRESHOLD) {
            return ConnectionQuality.POOR;
        }
        if (kbps < MODERATE_THRESHOLD) {
            return ConnectionQuality.MODERATE;
        }
        if (kbps < EXCELLENT_THRESHOLD) {
            return ConnectionQuality.GOOD;
        }
        return ConnectionQuality.EXCELLENT;
    }
    
    public synchronized double getEstimatedKbps() {
        if (estimator == null) return -1.0;
        return estimator.getEstimate();
    }

    public void removeListener(QualityListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    public synchronized ConnectionQuality getEstimatedQuality() {
        if (estimator == null)
            return ConnectionQuality.UNKNOWN;
        double val = estimator.getEstimate();
        return qualityFor(val);
    }

    // Hysteresis: only switch once the estimate leaves the current band by a margin.
    public final boolean isSwitchNeeded() {
        if (estimator == null)
            return false;

        double lower;
        double upper;
        ConnectionQuality connectionQuality = currentQuality.get();
        switch (connectionQuality) {
            case POOR:
                lower = 0.0;
                upper = POOR_THRESHOLD;
                break;
            case MODERATE:
                lower = POOR_THRESHOLD;
                upper = MODERATE_THRESHOLD;
                break;
            case GOOD:
                lower = MODERATE_THRESHOLD;
                upper = EXCELLENT_THRESHOLD;
                break;
            case EXCELLENT:
                lower = EXCELLENT_THRESHOLD;
                upper = Float.MAX_VALUE;
                break;
            // UNKNOWN has no band, so any estimate justifies a switch.
            default:
                return true;
        }

        // With GOOD current, 2300 gives false because it is not above 2500, and 430 gives true
        // because it is below 440.
        double value = estimator.getEstimate();
        return value > upper
                ? (value > upper * SWITCH_FACTOR_UP)
                : (value < lower * SWITCH_FACTOR_DOWN);
    }

    public ConnectionQuality addListener(QualityListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
        // Returns the present quality so a new listener starts with the current state.
        return this.currentQuality.get();
    }

    public final void notifyListeners() {
        ArrayList<QualityListener> snapshot;
        // The list is copied under its lock and called outside it, so callbacks can add or remove
        // listeners; they still run under recordTransfer's monitor lock.
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        int count = snapshot.size();
        for (int i = 0; i < count; i++) {
            snapshot.get(i).onQualityChanged(this.currentQuality.get());
        }
    }

    public synchronized void recordTransfer(long bytes, long elapsedMill) {
        // Avoids division by zero by dropping the sample.
        if (elapsedMill == 0) {
            return;
        }
        // Bytes per ms times 8 is kbps: 5000 bytes in 100 ms gives 50 × 8 = 400 kbps, a MODERATE
        // sample.
        double kbytesPerMil = ((double) bytes) / elapsedMill;
        double kbps = kbytesPerMil * BITS_PER_BYTE;
        if (kbps < MIN_KBPS_SAMPLE)
            return;
        estimator.update(kbps);

        if (switchPending) {
            stableCount++;
            // A sample in a different band cancels the pending switch and restarts the count at 1.
            if (getEstimatedQuality() != pendingQuality.get()) {
                switchPending = false;
                stableCount = 1;
            }
            // If the margin is not yet cleared the switch stays pending and later samples retry.
            if (stableCount < STABLE_COUNT_REQUIRED || !isSwitchNeeded()) {
                return;
            }
            switchPending = false;
            stableCount = 1;
            currentQuality.set(pendingQuality.get());
            notifyListeners();

        } else {
            if (currentQuality.get() != getEstimatedQuality()) {
                switchPending = true;
                pendingQuality = new AtomicReference<>(getEstimatedQuality());
            }
        }
    }

    public interface QualityListener {
        void onQualityChanged(ConnectionQuality connectionQuality);
    }

    public BandwidthMonitor() {
    }

    public static class InstanceHolder {
        public static final BandwidthMonitor INSTANCE = new BandwidthMonitor();
    }

}
