package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.tools.utils.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's online state: start off takes the driver online, end off offline; listeners hear
 * each change, and a refresh tells them the current state again.
 */
public class OnlineStateBusinessService {

    public static final OnlineStateBusinessService instance = new OnlineStateBusinessService();

    private final List<OnlineStateBusinessServiceProvider.OnlineStateListener2> listeners =
            new CopyOnWriteArrayList<>();
    private volatile boolean online;

    public static OnlineStateBusinessService getInstance() {
        return instance;
    }

    public boolean isOnline() {
        return online;
    }

    /** Whether the driver is available for service: online. */
    public boolean isServiceAvailable() {
        return online;
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        listeners.remove(listener);
    }

    public void startOff() {
        online = true;
        notifyState(true);
    }

    public void endOff(OnlineStateBusinessServiceProvider.EndOffParams params) {
        online = false;
        notifyState(true);
    }

    /**
     * Tells the listeners the current state again, later on the main thread as a server's answer
     * would come: after the caller's own step, so a start-off that follows reaches them first.
     */
    public void refreshState() {
        Schedulers.post(() -> notifyState(false));
    }

    /** Whether a failed answer's data is an online-state intercept, which this service handles. */
    public boolean checkOnlineState(Object data) {
        return data instanceof OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData;
    }

    private void notifyState(boolean triggeredBySetOnline) {
        for (OnlineStateBusinessServiceProvider.OnlineStateListener2 listener : listeners) {
            if (online) {
                listener.onStartOff(triggeredBySetOnline, null);
            } else {
                listener.onEndOff(triggeredBySetOnline, null);
            }
        }
    }
}
