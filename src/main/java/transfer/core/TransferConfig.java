package transfer.core;

/**
 * Compile-time constants are copied into the code that uses them, so changing them requires
 * rebuilding that code.
 */
public final class TransferConfig {

    /** Package name */
    public static final String PACKAGE_NAME = "com.xiaoju.loc.transfer.adapter.service";

    /** Version code */
    public static final int VERSION_CODE = 1;

    /** Built version name */
    public static final String VERSION_NAME = "1.0";

    /** Built build-type */
    public static final String BUILD_TYPE = "release";

    /** True if it is a debug build */
    public static final boolean DEBUG_ENABLED = false;

    public static final String EXTRA = "";
}
