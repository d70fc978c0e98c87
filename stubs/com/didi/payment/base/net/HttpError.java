package com.didi.payment.base.net;

/** Stand-in for the payment SDK's HTTP error, given to app.http.HttpCallback.onFailure. */
public class HttpError {
}
