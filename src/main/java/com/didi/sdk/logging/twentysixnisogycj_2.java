package com.didi.sdk.logging;

import logging.LogWriter;

/** The logging module's writer factory under its scrambled name: a module's writer by tag. */
public final class twentysixnisogycj_2 {
    public static LogWriter twentysixcaqqno(String module, String tag) {
        return LoggerFactory.getLogger(tag, module);
    }
}
