package com.didi.sdk.logging;

import com.didi.sdk.business.api.LogConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

/** Hands out one Logger per tag and keeps the config the logging was started with. */
public final class LoggerFactory {
    private static final LoggerFactory INSTANCE = new LoggerFactory();
    private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    private volatile LogConfig config;

    public static LoggerFactory getInstance() {
        return INSTANCE;
    }

    public static Logger getLogger(String tag) {
        return LOGGERS.computeIfAbsent(tag == null ? Logger.DEFAULT_TAG : tag, Logger::new);
    }

    /** A module's logger: the module name, then the tag when there is one ("ultron-main"). */
    public static Logger getLogger(String tag, String module) {
        return getLogger(tag == null || tag.isEmpty() ? module : module + "-" + tag);
    }

    public void init(LogConfig config) {
        this.config = config;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public boolean isDebugMode() {
        LogConfig current = config;
        return current != null && current.isDebuggable();
    }
}
