package app.listener;

/**
 * 可被刷新
 */
public interface Refreshable {

    /**
     * 刷新
     */
    void refresh();
}
