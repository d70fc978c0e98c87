/*
 * Holds the analytics client's settings: an app context, two host strings and a provider of
 * per-event params, all fixed once the Builder builds the client. The provider is stored as an
 * object rather than as values, so its answers are read each time they are needed.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** The analytics service's settings: the app, the MAS and Omega hosts, and the common params. */
public class ApiClient {

    /** The params sent with every event, read on each event. */
    public interface ParamsProvider {
        String getCompanyId();

        String getPackageName();

        String getVirtualPackageName();

        String getToken();
    }

    private final Context context;
    private final String masHost;
    private final String omegaHost;
    private final ParamsProvider paramsProvider;

    /**
     * Copies the builder's values once; setting them again on the builder later leaves this client
     * unchanged.
     */
    private ApiClient(Builder builder) {
        context = builder.context;
        masHost = builder.masHost;
        omegaHost = builder.omegaHost;
        paramsProvider = builder.paramsProvider;
    }

    public Context getContext() {
        return context;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    /**
     * Each setter returns the builder for chaining, and the same builder can build several
     * clients.
     */
    public static class Builder {
        private Context context;
        private String masHost;
        private String omegaHost;
        private ParamsProvider paramsProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMasHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        /**
         * Checks no field, so a value that was never set is null in the client.
         */
        public ApiClient build() {
            return new ApiClient(this);
        }
    }
}
