package com.didi.sdk.business.api;

/**
 * The signed-in driver as the upgrade check and the log config name them: uid and ticket from the
 * session, the business line from the app's id. The session keeps no phone number, so phone is null.
 */
public class UserInfoHolder {

    private static final UserInfoHolder INSTANCE = new UserInfoHolder();

    public static UserInfoHolder getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return UserSession.getInstance().getUid();
    }

    public String getUid() {
        return getUserId();
    }

    public String getTicket() {
        return UserSession.getInstance().getToken();
    }

    public String getBusinessId() {
        return AppInfoHolder.getInstance().getId();
    }

    public String getPhone() {
        return null;
    }
}
