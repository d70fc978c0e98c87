package aoe.logging;

/**
 * A factory for providing logger instance.
 */
@FunctionalInterface
public interface LoggerProvider {
    /**
     * May return null; LogManager.getLogger then falls back to the default logger.
     */
    Logger2 createLogger(String tag);
}
