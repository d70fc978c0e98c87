package com.didi.sdk.business.api.serving.state;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The order the driver serves now, if any: whether it has finished and whether it may be recorded.
 * The order part updates it; listeners hear each update.
 */
public class ServingState {

    public interface Listener {
        void onServingStateChanged(ServingState state);
    }

    private static final ServingState INSTANCE = new ServingState();

    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private volatile String orderId;
    private volatile boolean finished;
    private volatile boolean recordable;

    public static ServingState getInstance() {
        return INSTANCE;
    }

    /** An order is held and has not finished. */
    public boolean isServing() {
        return orderId != null && !finished;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean canRecord() {
        return recordable;
    }

    /** The order served now (null: none) and its state. */
    public void update(String orderId, boolean finished, boolean recordable) {
        this.orderId = orderId;
        this.finished = finished;
        this.recordable = recordable;
        for (Listener listener : listeners) {
            listener.onServingStateChanged(this);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
