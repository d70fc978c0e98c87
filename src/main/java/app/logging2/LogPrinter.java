package app.logging2;

/**
 * Only one method, so a lambda can implement it.
 */
public interface LogPrinter {
    /**
     * 打印日志信息
     *
     * @param msg   日志内容
     */
    void print(String msg);
}
