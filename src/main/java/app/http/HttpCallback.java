/*
 * Receives a request's result: a response object on success, otherwise an HttpError.
 */
package app.http;

import com.didi.payment.base.net.HttpError;

public interface HttpCallback {
    void onSuccess(Object response);
    void onFailure(HttpError error);
}
