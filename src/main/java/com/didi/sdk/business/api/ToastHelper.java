package com.didi.sdk.business.api;

/** The app's toasts, {@link ToastService}, under the name the carpool pages use. */
public class ToastHelper {

    public static ToastService getInstance() {
        return ToastService.getInstance();
    }
}
