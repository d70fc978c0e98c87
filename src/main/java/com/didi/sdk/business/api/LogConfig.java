package com.didi.sdk.business.api;

import android.content.Context;
import android.util.Log;

/**
 * The logging config: what LogInitHelper builds for the app's logger (context, debuggable build,
 * upload address, user, crash message), and the lowest priority that is written, app-wide.
 */
public final class LogConfig {
    private static volatile int level = Log.VERBOSE;

    public final Context context;
    public final boolean debuggable;
    public final String serverUrl;
    public final String phone;
    public final String userId;
    public final CrashMessageCreator crashMessageCreator;

    /** Builds the message that is logged for an uncaught exception. */
    public interface CrashMessageCreator {
        String create(Throwable e);
    }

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

    /** Android log priority (Log.DEBUG ...); 8 writes nothing. */
    public static void setLevel(int priority) {
        level = priority;
    }

    public static int getLevel() {
        return level;
    }

    public static boolean isLogEnabled() {
        return level <= Log.ASSERT;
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

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
