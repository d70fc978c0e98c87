package com.didi.sdk.business.api;

/** The app's loading indicator, {@link LoadingHelper}, as the carpool trip checks dismiss it. */
public class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        LoadingHelper.getInstance().hideLoading();
    }
}
