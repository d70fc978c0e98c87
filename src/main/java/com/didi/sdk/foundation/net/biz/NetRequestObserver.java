package com.didi.sdk.foundation.net.biz;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * Ties a request to a lifecycle: when it is destroyed the request is canceled and its callback is
 * no longer called.
 */
public class NetRequestObserver implements LifecycleEventObserver {

    /** Gives the handle of the request it describes, once sent. */
    public interface RequestTagProvider {
        Object getRequestTag();
    }

    public final Lifecycle lifecycle;
    public final RequestTagProvider provider;
    public volatile boolean destroyed;

    public NetRequestObserver(Lifecycle lifecycle, RequestTagProvider provider) {
        this.lifecycle = lifecycle;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyed = true;
            lifecycle.removeObserver(this);
            NetRequestManager.getInstance().cancel(provider.getRequestTag());
        }
    }
}
