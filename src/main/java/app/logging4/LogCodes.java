/*
 * Holds the event ids, as strings, that LogReporter passes on as eventId; CODE_1 is the start
 * event sent by reportStart, and the others can be given to reportCode.
 */
package app.logging4;

/**
 * 上报日志的内置码表、扩展码表
 */
public interface LogCodes {
    String CODE_1 = "1"; // 启动（SDK初始化）
    String CODE_2 = "2";
    String CODE_3 = "3";
    String CODE_4 = "4";
    String CODE_5 = "5";
    String CODE_6 = "6";
    String CODE_7 = "7";
    String CODE_8 = "8";
    String CODE_9 = "9";
    String CODE_10 = "10";
    String CODE_11 = "11";
    String CODE_12 = "12";
    String CODE_13 = "13";
    String CODE_14 = "14";
    String CODE_15 = "15";
    String CODE_16 = "16";
    String CODE_17 = "17";
    String CODE_18 = "18";
    String CODE_19 = "19";
    String CODE_20 = "20";
    String CODE_49 = "49";
    String CODE_54 = "54";
    String CODE_55 = "55";
    /**
     * This is the same string that LogReporter.reportException sends as a literal. The desc and st
     * keys shown here are the ones it fills.
     */
    String CODE_NEG_110 = "-110";// catch异常	{"desc":string,"st":string}
    String CODE_NEG_1 = "-1";
    String CODE_NEG_2 = "-2";
}
