/*
 * Keeps one static set of login listeners and calls each of them, in turn, whenever notifyChanged
 * reports a sign-in or sign-out.
 */
package com.didi.sdk.business.api;

import java.util.concurrent.CopyOnWriteArraySet;

/** Tells its listeners when the driver signs in or out ({@link UserSession#update}). */
public final class LoginState {

    /**
     * A copy-on-write set keeps one entry when the same listener is added twice. Listeners may
     * also be added or removed during a notification without disturbing the loop.
     */
    private static final CopyOnWriteArraySet<LoginListener> LISTENERS = new CopyOnWriteArraySet<>();

    private LoginState() {
    }

    public interface LoginListener {
        void onLoginStateChanged(boolean isLogin);
    }

    public static void addListener(LoginListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(LoginListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Package-private, so only code in this package can announce a change; listeners run on the
     * caller's thread.
     */
    static void notifyChanged(boolean isLogin) {
        for (LoginListener listener : LISTENERS) {
            listener.onLoginStateChanged(isLogin);
        }
    }
}
