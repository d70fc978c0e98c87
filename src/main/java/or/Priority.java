/*
 * Integer priority constants and a mapping from an older numbering (1 to 10, 15 and 16) onto a
 * wider scale, with a default of 30 and a maximum of 120.
 */
package or;

public class Priority {
    public static final int PRIORITY_1 = 1;
    public static final int PRIORITY_2 = 2;
    public static final int PRIORITY_3 = 3;
    public static final int PRIORITY_4 = 4;
    public static final int PRIORITY_5 = 5;
    public static final int PRIORITY_6 = 6;
    public static final int PRIORITY_7 = 7;
    public static final int PRIORITY_8 = 8;
    public static final int PRIORITY_9 = 9;
    public static final int PRIORITY_10 = 10;
    public static final int PRIORITY_15 = 15;
    public static final int PRIORITY_16 = 16;
    public static final int PRIORITY_30 = 30;
    public static final int PRIORITY_60 = 60;
    public static final int PRIORITY_65 = 65;
    public static final int PRIORITY_68 = 68;
    public static final int PRIORITY_70 = 70;
    public static final int PRIORITY_73 = 73;
    public static final int PRIORITY_74  = 74;
    public static final int PRIORITY_75 = 75;
    public static final int PRIORITY_85 = 85;
    public static final int PRIORITY_90 = 90;
    public static final int PRIORITY_95 = 95;
    /**
     * Same value as PRIORITY_95, so the two compare equal wherever they are used.
     */
    public static final int PRIORITY_95_ALT = 95;
    public static final int PRIORITY_100 = 100;
    public static final int PRIORITY_120 = 120;

    /**
     * Example: toPriority(4) and toPriority(5) both give 95, and toPriority(3) gives 100. Any
     * value without a case, such as 11 or 30, gives 0.
     */
    public static int toPriority(int oldPriority) {
        switch (oldPriority) {
            case PRIORITY_1: return PRIORITY_85;
            case PRIORITY_2: return PRIORITY_90;
            case PRIORITY_4:
            case PRIORITY_5: return PRIORITY_95;
            case PRIORITY_9: return PRIORITY_73;
            case PRIORITY_7: return PRIORITY_70;
            case PRIORITY_8: return PRIORITY_65;
            case PRIORITY_3: return PRIORITY_100;
            case PRIORITY_6: return PRIORITY_75;
            case PRIORITY_10: return PRIORITY_74;
            case PRIORITY_15: return PRIORITY_60;
            case PRIORITY_16: return PRIORITY_68;
            // 0 equals no named constant, so an unmapped input never looks like a mapped result.
            default: return 0;
        }
    }

    public static int getDefaultPriority() {
        return PRIORITY_30;
    }

    /**
     * 120 is above every value toPriority returns, which is at most 100.
     */
    public static int getMaxPriority() {
        return PRIORITY_120;
    }
}
