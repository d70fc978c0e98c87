/*
 * Forwards log text to one static sink. While the sink is null, messages are dropped.
 */
package transfer.core;

import transferapi.TransferLogSink;

public class TransferLogger {
    public static TransferLogSink sink = null;

    public static void info(String str) {
        // Reading the field once means a concurrent change cannot null it between the check and
        // the call.
        TransferLogSink current = sink;
        if (current != null) {
            current.log(str);
        }
    }

    public static void debug(String str) {
        TransferLogSink current = sink;
        if (current != null) {
            current.debug(str);
        }
    }
}
