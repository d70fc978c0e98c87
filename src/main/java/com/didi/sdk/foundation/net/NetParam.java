/*
 * Describes one network request as a value built through the nested Builder: base URL and path, a
 * read-only parameter map, request type, callback thread, tag, and the cache, secure and retry
 * flags. The Builder starts from defaults and collects settings through chained setters. build()
 * then hands the Builder to the NetParam constructor, which copies each field through the
 * Builder's static getters. toBuilder() and clone() work the other way, seeding a new Builder from
 * an existing NetParam through the NetParam static getters. The only field that can change after
 * construction is requestHandle, which the request manager fills after sending.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as a RequestTagProvider: getRequestTag hands out requestHandle, which stays null until a
 * send assigns it.
 */
public final class NetParam implements NetRequestObserver.RequestTagProvider, Cloneable {
    public final Map<String, Object> params;
    public final NetRequestType requestType;
    public final String baseUrl;
    @Nullable
    public final String tag;
    public final String path;
    public final boolean cacheEnabled;
    public final boolean secure;
    public final boolean retryEnabled;
    public final ThreadType threadType;
    /**
     * This field is not final and Builder(NetParam) does not copy it, so a result of clone() or
     * toBuilder() starts with a null handle. If one instance is sent twice, it keeps only the
     * latest handle.
     */
    public Object requestHandle; //used for lifecycle aware request

    public NetParam(Builder builder) {
        requestType = Builder.getRequestType(builder);
        baseUrl = Builder.getBaseUrl(builder);
        path = Builder.getPath(builder);
        // unmodifiableMap wraps a copy of the builder's map. If the builder is
        // changed after build(), those changes do not show through this map.
        params = Collections.unmodifiableMap(new HashMap<String, Object>(Builder.getParams(builder))); //Make sure append param is forbidden
        cacheEnabled = Builder.isCacheEnabled(builder);
        secure = Builder.isSecure(builder);
        retryEnabled = Builder.isRetryEnabled(builder);
        threadType = Builder.getThreadType(builder);
        tag = builder.tag;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    @Nullable
    public String getTag() {
        return tag;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns true for null as well as for "", per TextUtils.isEmpty; the request manager refuses
     * params for which this is true.
     */
    public boolean isBaseUrlEmpty() {
        return TextUtils.isEmpty(baseUrl);
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    @Override
    public NetParam clone() {
        // Goes through a Builder rather than super.clone(), so params is copied again into a new
        // unmodifiable map.
        return this.toBuilder().build();
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isSecure() {
        return secure;
    }

    @Override
    public Object getRequestTag() {
        return requestHandle;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static class Builder {
        public final Map<String, Object> params = new HashMap<>();
        public NetRequestType requestType = NetRequestType.getDefault();
        public ThreadType threadType = ThreadType.MAIN;
        /**
         * Defaults to the first of NetSpiDepsApi.getHosts(). NetRequestManager refuses any param
         * whose base URL is empty.
         */
        public String baseUrl = NetSpiDepsApi.getHosts() == null || NetSpiDepsApi.getHosts().isEmpty() ? null : NetSpiDepsApi.getHosts().get(0);
        public String path;
        public boolean cacheEnabled = true;
        public boolean secure = true;
        public boolean retryEnabled = false;
        public String tag;

        public Builder() {

        }

        /**
         * Copies each field of the param except requestHandle. The params are put into this
         * builder's own HashMap, so later addParam calls leave the source untouched.
         */
        public Builder(NetParam param) {
            requestType = NetParam.getRequestType(param);
            baseUrl = NetParam.getBaseUrl(param);
            path = NetParam.getPath(param);
            cacheEnabled = NetParam.isCacheEnabled(param);
            secure = NetParam.isSecure(param);
            retryEnabled = NetParam.isRetryEnabled(param);
            params.putAll(NetParam.getParams(param));
            threadType = NetParam.getThreadType(param);
            tag = NetParam.getTag(param);
        }


        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        //override the baseUrl
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // Skips null or blank keys (checked after trim), null values, and values equal to the
            // strings "" or "null". For example, addParam("city_id", "null") and addParam(" ", 5)
            // do nothing, while addParam("k", 0) stores 0. A later call with the same key replaces
            // the earlier value.
            if (key == null || key.trim().length() <= 0 || value == null || "".equals(value) || "null".equals(value)) {
                return this;
            }
            params.put(key, value);
            return this;
        }

        public Builder addParams(Map params) {
            // Unlike addParam, this copies entries as they are, so blank keys and null, "" or
            // "null" values from the map do get through. A null or empty map is ignored.
            if (params != null && !params.isEmpty()) {
                this.params.putAll(params);
            }
            return this;
        }

        /** Adds the given common params, as addParams does. */
        public Builder setCommonParams(Map params) {
            return addParams(params);
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }

        /**
         * These static accessors read the builder's fields for the NetParam constructor.
         */
        public static NetRequestType getRequestType(Builder builder) {
            return builder.requestType;
        }

        public static String getBaseUrl(Builder builder) {
            return builder.baseUrl;
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }

        public static Map getParams(Builder builder) {
            return builder.params;
        }

        public static boolean isCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean isSecure(Builder builder) {
            return builder.secure;
        }

        public static boolean isRetryEnabled(Builder builder) {
            return builder.retryEnabled;
        }

        public static ThreadType getThreadType(Builder builder) {
            return builder.threadType;
        }
    }

    /**
     * These mirror the instance getters; Builder(NetParam) uses them to copy a param.
     */
    public static boolean isCacheEnabled(NetParam param) {
        return param.cacheEnabled;
    }

    public static boolean isSecure(NetParam param) {
        return param.secure;
    }

    public static boolean isRetryEnabled(NetParam param) {
        return param.retryEnabled;
    }

    public static Map getParams(NetParam param) {
        return param.params;
    }

    public static NetRequestType getRequestType(NetParam param) {
        return param.requestType;
    }

    public static String getBaseUrl(NetParam param) {
        return param.baseUrl;
    }

    public static String getPath(NetParam param) {
        return param.path;
    }

    public static String getTag(NetParam param) {
        return param.tag;
    }

    public static ThreadType getThreadType(NetParam param) {
        return param.threadType;
    }
}
