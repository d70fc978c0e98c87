package com.didi.sdk.business.api;

/**
 * The signed-in driver as the log config names them: the uid of UserSession. The session keeps no
 * phone number, so phone is null until sign-in keeps one.
 */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return UserSession.getInstance().getUid();
    }

    public String getPhone() {
        return null;
    }
}
