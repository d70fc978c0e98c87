/*
 * Public static final keys, version strings and integer codes, so callers share one spelling of
 * each value; what each code means is decided by the code that reads it.
 */
package constants;

public class Constants {
    /**
     * Deprecated, so the compiler warns on any use, though the value stays available to existing
     * callers.
     */
    @Deprecated
    public static final String KEY_CALLBACK = "callback";
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String KEY_INTERFACE_ID = "interfaceId";
    /**
     * Holds the same string as KEY_INTERFACE_ID, so both constants address one and the same entry.
     */
    public static final String KEY_INTERFACE_ID_ALT = "interfaceId";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    /**
     * Version strings use two-digit, zero-padded fields, so equal-length ones order correctly as
     * plain strings; for example "01.00.18" sorts before "01.00.53".
     */
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";

    /**
     * Deprecated; the vendor-sourced card number key below is a separate entry with its own
     * string.
     */
    @Deprecated
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String KEY_IS_CREATE_SSD = "isCreateSSD";
    public static final String KEY_MAX_CARD_NUM_REACHED = "maxCardNumReached";
    public static final String KEY_NFC_ENABLE = "nfcEnable";
    public static final String KEY_SE_MANUFACTURER = "seManufacturer";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    public static final String KEY_VENDOR_PAY_STATUS_FROM_VENDOR = "vendorPayStatusFromVendor";

    /**
     * Deprecated; KEY_VENDOR_PAY_STATUS_FROM_VENDOR uses a different string, so a value stored
     * under one is not found under the other.
     */
    @Deprecated
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";

    public static final String KEY_ERROR_DESC = "errorDesc";

    public static final String KEY_RESULT_CODE = "resultCode";

    public static final String KEY_RESULT = "result";

    public static final String KEY_PACKAGE_NAME = "packageName";

    public static final String KEY_ERROR_CODE = "errorCode";

    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    /**
     * Codes 0 through 4, each constant equal to its own number.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    /**
     * ERROR_CODE_0 equals CODE_0, so a 0 read from either set matches both constants.
     */
    public static final int ERROR_CODE_0 = 0;
    public static final int ERROR_CODE_79 = 79;
    public static final int ERROR_CODE_4001 = 4001;
    /**
     * Negative codes run from -1 to -15 but are declared out of numeric order, so check all of
     * them before adding a new one.
     */
    public static final int ERROR_CODE_MINUS_1 = -1;
    public static final int ERROR_CODE_MINUS_10 = -10;
    public static final int ERROR_CODE_MINUS_11 = -11;
    public static final int ERROR_CODE_MINUS_12 = -12;
    public static final int ERROR_CODE_MINUS_13 = -13;
    public static final int ERROR_CODE_MINUS_14 = -14;
    public static final int ERROR_CODE_MINUS_15 = -15;
    public static final int ERROR_CODE_MINUS_2 = -2;
    public static final int ERROR_CODE_MINUS_3 = -3;
    public static final int ERROR_CODE_MINUS_4 = -4;
    public static final int ERROR_CODE_MINUS_5 = -5;
    public static final int ERROR_CODE_MINUS_6 = -6;
    public static final int ERROR_CODE_MINUS_7 = -7;
    public static final int ERROR_CODE_MINUS_8 = -8;
    public static final int ERROR_CODE_MINUS_9 = -9;

    /**
     * Same value as ERROR_CODE_MINUS_1, so a -1 compares equal to either constant.
     */
    public static final int ERROR_CODE_MINUS_1_ALT = -1;
}
