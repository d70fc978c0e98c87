/*
 * Adapts an RPC response carrying an errno, an errmsg and a JSON data element into a typed success
 * or failure for a PayServiceCallback. A zero errno parses data into dataClass. A non-zero errno
 * passes errno and errmsg through unchanged. A parse failure, an exception or an IO failure
 * becomes code -1 with the generic network-failure string. requestInfo is used only to label the
 * log lines.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import util.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {

    public static final String TAG = "HttpCallback";
    public final Class<T> dataClass;
    public final Context context;
    public final PayServiceCallback<T> callback;
    public String requestInfo = "";
    public HttpCallback(Context context, Class<T> dataClass, PayServiceCallback<T> callback) {
        this.dataClass = dataClass;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            if (baseResponse.errno == 0) {
                JsonElement data = baseResponse.data;
                // Missing data is parsed as an empty object, so dataClass gets its default field
                // values rather than a failure.
                String response = "{}";
                if(data != null){
                    response = data.toString();
                }
                LogUtil.d(TAG, "success [" + requestInfo + "] : " + response);
                if (callback != null) {
                    final T model = JsonUtil.objectFromJson(response, dataClass);
                    // A null result from objectFromJson is reported as code -1, the same as a
                    // network error.
                    if(model != null) {
                        callback.onSuccess(model);
                    } else {
                        //json error
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestInfo + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestInfo + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
