/*
 * Hands out Logger2 instances per tag from a global, replaceable LoggerProvider. When no provider
 * is set, or the provider returns null, it installs a provider that builds FormatLogger instances.
 */
package aoe.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogManager {

    public static LoggerProvider factory;

    /**
     * Passing null does not disable logging: the next getLogger call builds and installs the
     * default provider.
     */
    public static void setFactory(@Nullable LoggerProvider factory) {
        LogManager.factory = factory;
    }

    @NonNull
    public static Logger2 getLogger(String tag) {
        Logger2 logger = null;
        if (factory != null) {
            logger = factory.createLogger(tag);
        }
        // A null from the installed provider also triggers the fallback, and the fallback replaces
        // that provider globally for all later calls.
        if (logger == null) {
            logger = createDefaultLogger(tag);
        }
        return logger;
    }

    @NonNull
    public static Logger2 createDefaultLogger(String tag) {
        LogManager.factory = new LoggerProvider() {
            @Override
            public Logger2 createLogger(String tag) {
                return new dorvenia.FormatLogger(tag);
            }
        };
        return factory.createLogger(tag);
    }
}
