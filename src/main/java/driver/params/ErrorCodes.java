/*
 * Integer error code constants held as static finals; the class has no state and no methods.
 */
package driver.params;

public class ErrorCodes {

    public static final int codeRetry = 0x103;

    public static final int codeCancel = 0x102;

    public static final int codeTimeout = 0x104;

    public static final int codeUnknown = 0x7547;

    public static final int codeNetwork = 0x104;

    public static final int codeLimit = 0x3e8;
}
