package com.didi.sdk.business.api;

/** The app's loading indicator, {@link LoadingHelper}, under the name the carpool pages use. */
public class LoadingService {

    public static LoadingHelper getInstance() {
        return LoadingHelper.getInstance();
    }
}
