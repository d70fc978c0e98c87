package com.didi.unifylogin.api;

/**
 * Stand-in for the unified login SDK's facade (a sign-in service, not rebuilt here): its store
 * answers as a device where no one has signed in, so there is no token.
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

        /** The session token; null while no one is signed in. */
        public String getToken() {
            return null;
        }
    }
}
