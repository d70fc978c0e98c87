package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the business state that location work runs under and tells the listeners each change.
 */
public final class BizManager {

    private static final BizManager INSTANCE = new BizManager();

    private final CopyOnWriteArraySet<BizStateListener> listeners = new CopyOnWriteArraySet<>();

    private BizManager() {
    }

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void addListener(BizStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BizStateListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener the new state, with the idle tag and the business that set it. */
    public void setBizState(BizState state, String idleTag, String bizName) {
        for (BizStateListener listener : listeners) {
            listener.onBizStateChanged(state, idleTag, bizName);
        }
    }
}
