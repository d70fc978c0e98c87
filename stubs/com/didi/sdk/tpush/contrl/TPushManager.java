package com.didi.sdk.tpush.contrl;

import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.push.PushLog;
import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the push connection SDK's link (no server is reached): it keeps the link state,
 * tells the connection listeners each result, and hands what is sent on an open link to the
 * receive listeners ({@link PushRecvDataManager}) as the server would echo it. A caller may inject a
 * message or a connection result as from the server.
 */
public final class TPushManager {

    private static final TPushManager INSTANCE = new TPushManager();

    private final CopyOnWriteArraySet<IConnectionRspListener> listeners = new CopyOnWriteArraySet<>();
    private final AtomicLong sequence = new AtomicLong();
    private volatile boolean connected;

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    /** Opens the link; the server accepts it (result 0). */
    public void connect() {
        if (!connected) {
            onServerResult(0);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Sends one message, filling seq (8 bytes, little-endian) with its sequence id. A message sent
     * while the link is down is dropped and seq stays zero; one sent on the open link comes back.
     */
    public void send(int msgType, byte[] data, byte[] seq) {
        if (!connected || data == null) {
            PushLog.log("send dropped, connected = " + connected);
            return;
        }
        long id = sequence.incrementAndGet();
        for (int i = 0; i < seq.length && i < 8; i++) {
            seq[i] = (byte) (id >>> (8 * i));
        }
        onServerMessage(msgType, data);
    }

    /** A message arriving from the server. */
    public void onServerMessage(int msgType, byte[] data) {
        PushRecvDataManager.getInstance().dispatch(msgType, data);
    }

    /** A connection result from the server: 0 opens the link, any other code drops it. */
    public void onServerResult(int retCode) {
        connected = retCode == 0;
        PushLog.log("connection result " + retCode);
        for (IConnectionRspListener listener : listeners) {
            listener.onConnectionResult(retCode);
        }
    }

    public void addListener(IConnectionRspListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }
}
