package navigation;

/**
 * 交通事件结构体
 */
public class TrafficEvent {
    /**
     * 事件类型
     */
    public String eventType;
    /**
     * 事件时间
     */
    public long eventTime;
    /**
     * 事件地点
     */
    public String eventLocation;
    /**
     * 事件描述
     */
    public String eventText;
}
