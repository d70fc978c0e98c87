/*
 * Holds an immutable set of logging settings built through the nested Builder. Each builder setter
 * stores one value and returns the builder for chaining, and build copies all six values into the
 * final fields. Any value never set stays null or false. isLogEnabled looks at no config; it only
 * asks LoggerFactory whether logging was initialized.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.logging.LoggerFactory;

/**
 * The logging config: what LogInitHelper builds for the app's logger (context, debuggable build,
 * upload address, user, crash message). The map module logs once the logging has a config.
 */
public final class LogConfig {

    public final Context context;
    public final boolean debuggable;
    public final String serverUrl;
    public final String phone;
    public final String userId;
    public final CrashMessageCreator crashMessageCreator;

    /** Builds the message that is logged for an uncaught exception. */
    public interface CrashMessageCreator {
        /**
         * Receives the uncaught throwable, and the string it returns is what gets logged for it.
         */
        String create(Throwable e);
    }

    /**
     * Package-private, so code outside this package gets a config only through Builder.build.
     */
    LogConfig(Builder b) {
        context = b.context;
        debuggable = b.debuggable;
        serverUrl = b.serverUrl;
        phone = b.phone;
        userId = b.userId;
        crashMessageCreator = b.crashMessageCreator;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * Static and independent of any LogConfig instance; it returns false until LoggerFactory
     * reports that it is initialized.
     */
    public static boolean isLogEnabled() {
        return LoggerFactory.getInstance().isInitialized();
    }

    public static final class Builder {
        private Context context;
        private boolean debuggable;
        private String serverUrl;
        private String phone;
        private String userId;
        private CrashMessageCreator crashMessageCreator;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCrashMessageCreator(CrashMessageCreator creator) {
            this.crashMessageCreator = creator;
            return this;
        }

        /**
         * Each call makes a new LogConfig from the builder's current values, so the builder can be
         * changed and built again without altering configs already built.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
