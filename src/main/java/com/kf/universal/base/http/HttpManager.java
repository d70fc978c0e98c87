/*
 * Builds the common request parameters and creates RPC service proxies bound to one base URL. The
 * constructor initialises SystemUtil before buildBaseParams reads device data from it. The two
 * build methods merge the base map, plus optional extras, with a request model through HttpHelper.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import util.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import identity.SuuidUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import collection.CollectionUtils;

import s30.AppPackageUtil;

public class HttpManager {

    public static final String TAG = "HttpManager";

    public Context context;
    public String baseUrl;
    public HttpHelper helper;

    public UniversalPayParams params;

    public HttpManager(Context context, UniversalPayParams params, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        helper = new HttpHelper();
        this.params = params;
        this.baseUrl = baseUrl;
    }

    /**
     * A new factory is created on every call. The returned service is tied to the baseUrl given to
     * the constructor.
     */
    public <T extends RpcService> T createService(Class<T> c) {
        RpcServiceFactory factory = new RpcServiceFactory(context);
        return factory.twentysixcaqqno(c, baseUrl);
    }

    /**
     * 创建公参
     */
    public Map<String, Object> buildParamsWith(@Nullable Map<String, String> extraParam, Object model) {
        Map<String, String> params = buildBaseParams();

        if (!CollectionUtils.isEmpty(extraParam)) {
            // Extra entries are added after the base ones, so a key they share with the base map
            // takes the extra value. A null or empty map is skipped.
            params.putAll(extraParam);
        }

        return helper.mergeParams(params, model);
    }

    public Map<String, Object> buildParams(Object model) {
        Map<String, String> params = buildBaseParams();
        return helper.mergeParams(params, model);
    }

    /**
     * Device fields are filled first, then fields from params if it is not null. Each later put
     * replaces an earlier value for the same key.
     */
    public Map<String, String> buildBaseParams() {
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("appversion", SystemUtil.getVersionName(context));
        baseParams.put("model", SystemUtil.getModel());
        baseParams.put("os", Build.VERSION.RELEASE);
        baseParams.put("channel", SystemUtil.getChannelId());

        if (params != null) {
            baseParams.put("oid", params.oid);
            // String concatenation turns these two values into text, so a null object becomes the
            // text "null".
            baseParams.put("product_id", params.bid + "");
            baseParams.put("access_key_id", params.accessKeyId + "");
            baseParams.put("token", params.outToken);
        }
        // Any exception here stops the remaining puts but still returns the entries added so far.
        // For example, a failure in getSuuid leaves lang set, while uuid, the second token and the
        // extra params are missing.
        try {
            baseParams.put("lang", "zh-CN");
            baseParams.put("suuid", SuuidUtil.getSuuid());
            baseParams.put("ddfp", SystemUtil.getIMEI());
            baseParams.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            // This replaces the outToken stored above whenever this line is reached.
            baseParams.put("token", PayBaseParamUtil.getParam(context, "token"));
            baseParams.put("app_uni_id", AppPackageUtil.getAppUniId(context));

            //获取PayBaseParamUtil 的公参
            Map<String, Object> universalId = PayBaseParamUtil.getExtraParams(context);
            Set<Map.Entry<String, Object>> entrys = universalId.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                // Entries with a null key or a null value are dropped, and every other value is
                // stored as its toString() text.
                if (entry.getKey() != null && entry.getValue() != null) {
                    baseParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the token is masked so it does not end up in the log
        Map<String, String> logParams = new HashMap<>(baseParams);
        if (logParams.containsKey("token")) {
            logParams.put("token", "***");
        }
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return baseParams;
    }
}
