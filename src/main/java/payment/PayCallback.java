/*
 * Payment callback with success, error and failure paths, each receiving the typed response.
 */
package payment;

import com.fin.pay.pay.net.response.FinPayBaseResponse;

public interface PayCallback<T extends FinPayBaseResponse> {

    void onSuccess(T t);

    void onError(T t);

    void onFailure(T t);
}
