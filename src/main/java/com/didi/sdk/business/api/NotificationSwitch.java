package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/** The master switch of the app's notification-permission request: a remote toggle, on unless it is set off. */
public class NotificationSwitch {

    static final String TOGGLE = "hhdriver_notification_permission_toggle";

    private static final NotificationSwitch INSTANCE = new NotificationSwitch();

    public static NotificationSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return Apollo.getToggle(TOGGLE, true).allow();
    }
}
