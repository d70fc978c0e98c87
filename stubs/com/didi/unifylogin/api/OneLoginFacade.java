package com.didi.unifylogin.api;

import com.didi.sdk.business.api.UserSession;

/**
 * Stand-in for the unified login SDK's facade (a sign-in service, not rebuilt here): its store
 * answers from the app's own session ({@link UserSession}), so there is no token until a driver signs in.
 */
public final class OneLoginFacade {

    private static final Store STORE = new Store();

    private OneLoginFacade() {
    }

    public static Store getStore() {
        return STORE;
    }

    /** What the login SDK keeps of the signed-in user. */
    public static final class Store {

        /** The session token; empty while no one is signed in. */
        public String getToken() {
            return UserSession.getInstance().getToken();
        }
    }
}
