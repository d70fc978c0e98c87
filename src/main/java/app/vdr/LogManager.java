/*
 * Keeps one process-wide LogManager in a nested holder class and passes debug and error messages
 * to the VdrLogger last set through setLogger. Until a logger is set, every message is silently
 * dropped.
 */
package app.vdr;

public class LogManager {
    public VdrLogger logger;

    public LogManager() {

    }

    public static LogManager getInstance(){
        return InstanceHolder.getInstance();
    }

    public void setLogger(VdrLogger logger) {
        this.logger = logger;
    }

    public void logDebug(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }

    public void logError(String msg) {
        if (logger != null) {
            logger.warn(msg);
        }
    }

    public static class InstanceHolder{
        public static LogManager INSTANCE = new LogManager();

        public static LogManager getInstance() {
            return INSTANCE;
        }
    }
}
