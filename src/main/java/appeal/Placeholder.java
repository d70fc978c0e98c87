package appeal;

/**
 * 纯占位类
 */
public class Placeholder {
}
