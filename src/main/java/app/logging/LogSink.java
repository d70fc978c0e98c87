/*
 * Receives log messages tagged with an integer severity, one of three levels.
 */
package app.logging;

/**
 * 日志输出接口
 */
public interface LogSink {

    int levelError = 3;
    int levelWarn = 2;
    int levelInfo = 1;

    void onLog(int level, String message);
}
