package mas.util;

import android.util.Log;

/**
 * The print log that CnameQuery writes to (debug level). Written by the network area while the
 * logging area's one home for LogUtil is not on main; once it is, callers point there.
 */
public class LogUtil {
    public static void print(String msg) {
        Log.d("LogUtil", msg);
    }
}
