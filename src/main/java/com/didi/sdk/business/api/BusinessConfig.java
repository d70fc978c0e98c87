package com.didi.sdk.business.api;

/** The business SDK's settings, read from the app through a {@link Provider}. */
public interface BusinessConfig {

    /** Answers the business SDK's settings; read again on every use. */
    interface Provider {
        int getType();

        String getAppInfo();

        String getFormattedId();

        String getPayHost();
    }
}
