package com.didi.sdk.foundation.net;

/**
 * What every reply of the app's servers carries: errno (NetConstants.ErrorNo.SUCCESS_CODE when it
 * succeeded) and errmsg. Replies extend it; a failed request reaches onReceiveError as one, with
 * the HTTP status as errno, or -1 when no readable reply came.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
