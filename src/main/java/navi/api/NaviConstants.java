/*
 * Holds shared integer levels, a lane limit, day and night mode values and two flags. The
 * non-final statics are ordinary mutable fields that any code may reassign at runtime.
 */
package navi.api;

public class NaviConstants {
    public static final int LEVEL_LOW = 5;
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_CRITICAL = 3;
    public static final int LEVEL_MEDIUM = 2;

    public static boolean IS_TESTING = false;
    public static boolean IS_ENABLED = true;

    public static final int MAX_LANE_COUNT = 22;

    public static int MODE_DAY = 1;

    public static final int MODE_NIGHT = 2;
}
