/*
 * Provides two logging hooks whose bodies output nothing, so every call does nothing.
 */
package feedback;

/**
 * 反馈SDK的自定义日志工具
 */
public class LogUtil2 {

    public static void logDebug(String s) {
        // 不输出日志
    }

    public static void logValidate(String s) {
        // 不输出日志
    }
}
