/*
 * Lazily fetches one shared Logger from the factory and caches it, then offers two helpers that
 * write through it, one prefixing a tag and one prefixing the current thread name.
 */
package app.logging2;

import logging.Logger;

public final class LogHelper2 {

    public static Logger logger = null;

    /**
     * Synchronized, so concurrent first calls fetch and assign the cached logger one at a time.
     */
    public static synchronized Logger getLogger() {
        if (null != logger) {
            return logger;
        }
        return logger = com.didi.sdk.logging.LoggerFactory.getLogger("", "hawaii");
    }

    /**
     * 获取当前线程名
     * @return 线程名
     */
    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    /**
     * 带tag打印日志
     * @param tag           tag
     * @param log           msg
     */
    public static void logWithTag(String tag, String log) {
        Logger logger = getLogger();
        if (null != logger) {
            logger.log(tag + " " + log);
        }
    }

    /**
     * 打印日志，带当前线程名前缀
     * @param log       msg
     */
    public static void println(String log) {
        Logger logger = getLogger();
        if (null != logger) {
            // For thread "main" and log "x", this prints "[main] x".
            logger.println("[" + currentThreadName() + "] " + log);
        }
    }
}
