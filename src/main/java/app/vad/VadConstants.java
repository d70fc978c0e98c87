/*
 * Named integer result codes for the voice-activity detector, where each constant's name spells
 * its own value and M marks a minus sign.
 */
package app.vad;

/**
 * Holds 31 codes. The non-negative ones cover every value from 0 to 22 exactly once, and the eight
 * negative ones lie between -100 and -120. Declaration order is not numeric, so refer to the codes
 * by name, and keep each name in step with its value if either changes.
 */
public class VadConstants {
    public static final int VAD_CODE_M103 = -103;
    public static final int VAD_CODE_M120 = -120;
    public static final int VAD_CODE_12 = 12;
    public static final int VAD_CODE_17 = 17;
    public static final int VAD_CODE_13 = 13;
    public static final int VAD_CODE_M107 = -107;
    public static final int VAD_CODE_10 = 10;
    public static final int VAD_CODE_5 = 5;
    public static final int VAD_CODE_21 = 21;
    public static final int VAD_CODE_14 = 14;
    public static final int VAD_CODE_M102 = -102;
    public static final int VAD_CODE_9 = 9;
    public static final int VAD_CODE_2 = 2;
    public static final int VAD_CODE_M118 = -118;
    public static final int VAD_CODE_16 = 16;
    public static final int VAD_CODE_20 = 20;
    public static final int VAD_CODE_M100 = -100;
    public static final int VAD_CODE_1 = 1;
    public static final int VAD_CODE_15 = 15;
    public static final int VAD_CODE_M109 = -109;
    public static final int VAD_CODE_7 = 7;
    public static final int VAD_CODE_8 = 8;
    public static final int VAD_CODE_22 = 22;
    public static final int VAD_CODE_4 = 4;
    public static final int VAD_CODE_M108 = -108;
    public static final int VAD_CODE_3 = 3;
    public static final int VAD_CODE_11 = 11;
    public static final int VAD_CODE_19 = 19;
    public static final int VAD_CODE_18 = 18;
    public static final int VAD_CODE_0 = 0;
    public static final int VAD_CODE_6 = 6;
}
