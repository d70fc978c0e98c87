package app.model;

import com.sdk.poibase.model.RpcPoi;

/** A departure point and the action waiting to run once the map stands on it. */
public class DepartureInfo {
    private final RpcPoi poi;
    private Runnable pendingAction;

    public DepartureInfo(RpcPoi poi, Runnable pendingAction) {
        this.poi = poi;
        this.pendingAction = pendingAction;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public boolean hasPendingAction() {
        return pendingAction != null;
    }

    /** Runs the waiting action once. */
    public void runPendingAction() {
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}
