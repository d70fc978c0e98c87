package com.didi.sdk.business.api;

/** The signed-in driver's session: uid and token, empty while nobody is signed in. */
public class UserSession {

    public static final UserSession instance = new UserSession();

    private volatile String uid = "";
    private volatile String token = "";

    public static UserSession getInstance() {
        return instance;
    }

    /** Keeps the session of a driver who signed in; nulls sign out. */
    public void update(String uid, String token) {
        boolean wasLogin = isLogin();
        this.uid = uid == null ? "" : uid;
        this.token = token == null ? "" : token;
        if (wasLogin != isLogin()) {
            LoginState.notifyChanged(isLogin());
        }
    }

    /** Signed in: the session holds a token. */
    public boolean isLogin() {
        return !token.isEmpty();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
