/*
 * Process-wide entry point for event reporting. init builds a LogSender from the config and then
 * sends the start event. Every report method ends in reportFull, which passes the event id and the
 * maps to that sender. While sender is still null, the if in reportFull stops anything from being
 * sent.
 */
package app.logging4;

import android.content.Context;
import android.util.Log;

import util.Preconditions;

import java.util.HashMap;
import java.util.Map;

import sdkinit.SdkInitializer;

import config.ConfigProvider;

import logconfig.LogConfig2;

/**
 * 上报日志
 */
public class LogReporter {
    public LogSender sender;

    public static LogReporter getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM initialises this holder only on the first getInstance call, so the single instance
     * is created lazily without explicit locking.
     */
    public static final class InstanceHolder {
        public static final LogReporter instance = new LogReporter();
    }

    public void reportFull(String eventId, Map<String, Object> values) {
        reportFull(eventId, values, null);
    }

    public void reportFull(String eventId, Map<String, Object> values, Map<String, Object> othersVarsInfo) {
        Preconditions.checkState(sender != null, "logReporter==null!!!");
        if (sender != null) {
            sender.sendEvent(eventId, values, othersVarsInfo);
        }
    }

    public void reportEvent(String eventId) {
        reportFull(eventId, null);
    }

    // 内置LogCodes
    public final void reportStart() {
        reportFull(LogCodes.CODE_1, null);
    }


    public void reportException(Exception e) {
        Map<String, Object> values = new HashMap<>();
        values.put("desc", e.getMessage());
        values.put("st", Log.getStackTraceString(e));
        // The desc/st map goes in the othersVarsInfo slot with values null. LogSender.sendEvent
        // merges both maps, so the event detail holds only those two keys.
        reportFull("-110", null, values);
    }


    // 扩展LogCodes
    public void reportCode(String code, int errCode) {
        // errCode is boxed into the map under "code", e.g. reportCode(LogCodes.CODE_49, 3) sends
        // event "49" with detail code=3.
        Map<String, Object> values = new HashMap<>();
        values.put("code", errCode);
        reportFull(code, values);
    }


    /**
     * Order matters: sender must be assigned before reportStart, or reportFull would find it null
     * and the start event would not be sent.
     */
    public void init(Context app, LogConfig2 logConfig2) {
        SdkInitializer.init(app);
        sender = new LogSender(app, logConfig2.getToken(), logConfig2.getGreatId(), logConfig2.getAppKey(), ConfigProvider.getKey());
        reportStart();
    }
}
