/*
 * Treats an exception as a network failure when the text of its direct cause names a connect,
 * socket timeout or unknown host exception. Neither e itself nor deeper causes are inspected, so a
 * bare ConnectException with no cause gives false.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtil {
    public static boolean isNetworkException(Throwable e) {
        if (e != null) {
            Throwable cause = e.getCause();
            if (cause != null) {
                String exceptionInfo = cause.toString();
                if (!TextUtils.isEmpty(exceptionInfo)) {
                    if (exceptionInfo.contains("ConnectException")
                            || exceptionInfo.contains("SocketTimeoutException")
                            || exceptionInfo.contains("UnknownHostException")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
