/*
 * Integer code constants with no behaviour, kept in one class so other code can compare returned
 * codes by name.
 */
package app.risk.ocr;

public class DoorGodCodes {
    public static final int CODE_NEG_1 = -1;
    public static final int CODE_NEG_2 = -2;
    /**
     * STATUS_ONE and CODE_1 both equal 1, so one switch cannot use both as case labels (a
     * duplicate case label is a compile error), and a value of 1 cannot show which of the two was
     * meant.
     */
    public static final int STATUS_ONE = 1;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_26 = 26;
    public static final int CODE_28 = 28;
    public static final int CODE_88 = 88;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;
    /**
     * The set has gaps (for example there is no 9 and nothing between 28 and 88), so a code
     * outside this list matches none of these names.
     */
    public static final int CODE_301 = 301;
    public static final int CODE_302 = 302;
    public static final int CODE_303 = 303;
}
