package com.didi.sdk.business.api;

/**
 * The signed-in driver as the upgrade check names it: uid and ticket from the session, the business
 * line from the app's id, and the phone number the sign-in gives.
 */
public class UserInfoHolder {

    private static final UserInfoHolder INSTANCE = new UserInfoHolder();

    private volatile String phone;

    public static UserInfoHolder getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return UserSession.getInstance().getUid();
    }

    public String getTicket() {
        return UserSession.getInstance().getToken();
    }

    public String getBusinessId() {
        return AppInfoHolder.getInstance().getId();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
