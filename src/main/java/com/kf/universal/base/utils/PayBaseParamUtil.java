package com.kf.universal.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.PayConfigProvider;

import java.util.Map;

/** The params the host app gives every pay request: PayConfigProvider's common params. */
public class PayBaseParamUtil {

    /** One host param as text, or null when the host has none of that name. */
    public static String getParam(Context context, String key) {
        Object value = getExtraParams(context).get(key);
        return value == null ? null : value.toString();
    }

    public static Map<String, Object> getExtraParams(Context context) {
        return PayConfigProvider.getInstance().getCommonParams();
    }
}
