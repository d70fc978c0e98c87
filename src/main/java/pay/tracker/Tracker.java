package pay.tracker;

import java.util.Map;

/**
 * 打点器
 */
public interface Tracker {

    LogRecord createLog(String pmn, String name, String se);

    /**
     * Returns a builder; nothing is reported until its track() is called.
     */
    EventBuilder createEvent(String pmn);

    /**
     * 上报打点事件，事件名为空或参数为 null 时不上报
     *
     * @param pmn    埋点事件名
     * @param params 参数
     */
    void track(String pmn, Map<String, Object> params);
}
