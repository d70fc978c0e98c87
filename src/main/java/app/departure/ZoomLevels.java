/*
 * Integer constants with a lookup that maps indices 1 to 10 onto a subset of them, plus two
 * accessors that return fixed constants.
 */
package app.departure;

public class ZoomLevels {

    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_30 = 30;
    public static final int VALUE_65 = 65;
    public static final int VALUE_70 = 70;
    public static final int VALUE_73 = 73;
    public static final int VALUE_74 = 74;
    public static final int VALUE_75 = 75;
    public static final int VALUE_85 = 85;
    public static final int VALUE_90 = 90;
    public static final int VALUE_95 = 95;
    /**
     * Same value as VALUE_95.
     */
    public static final int VALUE_95_ALT = 95;
    public static final int VALUE_100 = 100;
    public static final int VALUE_120 = 120;

    public static int getZoomForIndex(int zoomIndex) {
        // Case order does not matter. For example, indices 4 and 5 both give 95 and index 3 gives
        // 100. Any index outside 1 to 10, such as 0 or 11, returns 0.
        switch (zoomIndex) {
            case VALUE_2: return VALUE_90;
            case VALUE_3: return VALUE_100;
            case VALUE_4: return VALUE_95;
            case VALUE_5: return VALUE_95;
            case VALUE_6: return VALUE_75;
            case VALUE_7: return VALUE_70;
            case VALUE_8: return VALUE_65;
            case VALUE_1: return VALUE_85;
            case VALUE_9: return VALUE_73;
            case VALUE_10: return VALUE_74;
            default: return 0;
        }
    }

    /**
     * Neither this nor getMaxDelay reads any configuration.
     */
    public static int getDefaultDelay() {
        return VALUE_30;
    }

    public static int getMaxDelay() {
        return VALUE_120;
    }
}
