package com.didi.sdk.dpush;

import com.didi.sdk.push.PushLog;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the push SDK's receive side: hands each message that arrives on the link
 * ({@link com.didi.sdk.tpush.contrl.TPushManager}) to every registered listener; a listener that
 * fails is logged and the others still get the message.
 */
public final class PushRecvDataManager {

    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();

    private final CopyOnWriteArraySet<AbsPushRcvDataListener> listeners = new CopyOnWriteArraySet<>();

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(int msgType, byte[] data) {
        for (AbsPushRcvDataListener listener : listeners) {
            try {
                listener.onReceive(msgType, data);
            } catch (Exception e) {
                PushLog.log("listener " + listener.getClass().getName() + " failed: " + e);
            }
        }
    }
}
