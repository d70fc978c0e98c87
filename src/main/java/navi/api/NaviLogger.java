/*
 * Declares one logging callback, so a lambda fits it; the levels run info 1, warn 2, error 3.
 */
package navi.api;

public interface NaviLogger {


    public static final int LOG_LEVEL_ERROR = 3;
    public static final int LOG_LEVEL_WARN = 2;
    public static final int LOG_LEVEL_INFO = 1;


    void onLog(int level, String message);
}
