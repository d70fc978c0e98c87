/*
 * Sends requests described by NetParam through a process-wide singleton that holds two clients.
 * init stores the NetInitCallBack, sets the log level and creates the main client. It creates the
 * new client, plus a shared interceptor provider, only when the callback supplies a new-request
 * config. The request methods check that their client exists and that the param has a base URL.
 * They then join base URL and path in buildUrl and pass the request type, URL handle, params and a
 * wrapped callback to the client. The interceptor provider reads the current callback's config on
 * every call.
 */
package com.didi.sdk.foundation.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import netinterceptor.NetInterceptorProvider;
import netinterceptor.NetProviderHolder;

import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.biz.NetKVStorage;
import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetNewRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import java.util.ArrayList;
import java.util.List;

import netfilter.IdProvider;
import netfilter.UrlFilter;

import okhttp3.HttpUrl;

import netlog.LogConfig;

import requestinfo.RequestInfoProvider;

/**
 * A wrapper of NetRequestClient, use it to send request.
 */
public final class NetRequestManager {
    public static final NetRequestManager INSTANCE = new NetRequestManager();
    public NetRequestClient client = null;
    public NetNewRequestClient newClient = null;
    public NetInitCallBack initCallback;
    public final NetKVStorage quavaRa = new NetKVStorage();
    public NetInterceptorProvider interceptorProvider;

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    public void enterBackground() {
        // Only flips a flag on the shared BackgroundNetInterceptor; nothing here checks that init
        // has run.
        BackgroundNetInterceptor.INSTANCE.setInBackground(true);
    }

    public void enterForeground() {
        BackgroundNetInterceptor.INSTANCE.setInBackground(false);
    }

    public NetKVStorage getQuavaRa() {
        return quavaRa;
    }

    /**
     * Sets up logging and the request clients from the given callback.
     *
     * @param callBack,see NetInitCallBack
     */
    public synchronized void init(@NonNull NetInitCallBack callBack) {
        // Set before the clients are created, so that getInitCallback() returns this callback for
        // the interceptor provider and for the isInitialized and isIdcEnabled checks.
        this.initCallback = callBack;
        LogConfig.setLevel(callBack.isDebuggable() ? 3 : 8);
        // A second init replaces client with a fresh instance. Requests still tracked by the old
        // client can then no longer be cancelled through cancel().
        client = new NetRequestClient(callBack.getAppContext());
        initNewClient(callBack);
        NetRequestLogInterceptor.setup();
    }

    public final void initNewClient(NetInitCallBack callBack) {
        // With no new-request config, newClient is reset to null, so requestWithNewClient refuses
        // every call.
        if (callBack.getNewRequestConfig() == null) {
            newClient = null;
            return;
        }
        // The provider is created and registered with NetProviderHolder only once, and later inits
        // reuse it. That works because its methods read the current config on each call.
        if (interceptorProvider == null) {
            interceptorProvider = createInterceptorProvider();
            NetProviderHolder.setProvider(interceptorProvider);
        }
        newClient = new NetNewRequestClient(callBack.getAppContext());
    }

    public final NetInterceptorProvider createInterceptorProvider() {
        return new NetInterceptorProvider() {

            @Override
            public UrlFilter createUrlFilter() {
                return new UrlFilter() {
                    @Override
                    public boolean accept(HttpUrl url) {
                        // A null URL or a missing config rejects the URL; otherwise the config's
                        // checkUrl decides, given the full URL string.
                        if (url != null) {
                            INetNewRequestConfig config = getInitCallback().getNewRequestConfig();
                            return config != null && config.checkUrl(url.url().toString());
                        }
                        return false;
                    }
                };
            }

            @Override
            public RequestInfoProvider createRequestInfo() {
                return new RequestInfoProvider() {
                    @Override
                    public String getUid() {
                        // Each getter falls back when there is no new-request config: "" for uid
                        // and url, false for isEnabled, and empty lists below.
                        if (getInitCallback().getNewRequestConfig() == null ){
                            return "";
                        }
                        return getInitCallback().getNewRequestConfig().getUid();
                    }

                    @Override
                    public String getUrl() {
                        if (getInitCallback().getNewRequestConfig() == null ){
                            return "";
                        }
                        return getInitCallback().getNewRequestConfig().getUrl();
                    }

                    @NonNull
                    @Override
                    public List<String> getWhiteList() {
                        INetNewRequestConfig config = getInitCallback().getNewRequestConfig();
                        if (config == null) {
                            return new ArrayList<>();
                        }
                        // A fresh empty list also replaces a null list from the config, which
                        // keeps the @NonNull contract.
                        return config.getWhiteList() == null ? new ArrayList<String>() : config.getWhiteList();
                    }

                    @Override
                    public boolean isEnabled() {
                        if (getInitCallback().getNewRequestConfig() == null) {
                            return false;
                        }
                        return getInitCallback().getNewRequestConfig().isEnabled();
                    }

                    @NonNull
                    @Override
                    public List<String> getBlackList() {
                        INetNewRequestConfig config = getInitCallback().getNewRequestConfig();
                        if (config == null) {
                            return new ArrayList<>();
                        }
                        return config.getBlackList() == null ? new ArrayList<String>() : config.getBlackList();
                    }
                };
            }

            @Override
            public Context getContext() {
                return getInitCallback().getAppContext();
            }

            @Override
            public IdProvider createIdProvider() {
                return new IdProvider() {
                    @Override
                    public int getId() {
                        INetNewRequestConfig config = getInitCallback().getNewRequestConfig();
                        // Returns 0 when there is no config, otherwise the config's app id.
                        return config == null ? 0 : config.getAppId();
                    }
                };
            }

        };
    }

    public void cancel(Object tag) {
        // Tags go to the main client only; newClient is never asked to cancel.
        if (client == null) {
            NetSpiDepsApi.logDebug(USER_ERROR_TIPS);
            return;
        }
        client.cancel(tag);
    }

    /**
     * Logged when a call needs the main client before init has created it.
     */
    private static final String USER_ERROR_TIPS = "Client not init！！！";

    /**
     * send RPC/Http request
     */
    public <T> Object request(NetParam param, NetRequestCallback<T> callback) {
        return requestWithLifecycle(null, param, callback);
    }

    public <T> Object requestWithLifecycle(@Nullable Lifecycle lifecycle, NetParam param, NetRequestCallback<T> callback) {
        // Returns null instead of a handle when init has not run, or when the param is null or has
        // an empty base URL; callers must handle a null result.
        if (client == null) {
            NetSpiDepsApi.logDebug(USER_ERROR_TIPS);
            return null;
        }
        if (param == null || param.isBaseUrlEmpty()) {
            NetSpiDepsApi.logDebug("Illegal request NetParam was found: " + (param != null ? param.getPath() : ""));
            return null;
        }

        NetRequestObserver observer = null;
        // The observer receives the param itself, whose getRequestTag() returns requestHandle. It
        // can therefore obtain the handle only after the assignment below runs.
        if (lifecycle != null) {
            observer = new NetRequestObserver(lifecycle, param);
            lifecycle.addObserver(observer);
        }

        final String url = buildUrl(param);

        final Object handle = client.send(param.getRequestType(),
                url, CommonReqHandle.createUrlHandle(url),
                CommonReqHandle.createParams(param, url),
                CommonRequestCallback.wrap(callback, param.getThreadType(), param.getTag(), observer));

        // Stored on the param so that its getRequestTag() returns this handle. If the param is
        // reused for another request, the newer handle overwrites this one.
        param.requestHandle = handle;


        return handle;
    }

    /**
     * send RPC/Http request through the new client
     */
    public <T> Object requestWithNewClient(NetParam param, NetRequestCallback<T> callback) {
        // Unlike the main path, this passes no lifecycle observer or tag, and it does not store
        // the handle on the param.
        if (newClient == null) {
            NetSpiDepsApi.logDebug("Unsupported New Client！！！");
            return null;
        }
        if (param == null || param.isBaseUrlEmpty()) {
            NetSpiDepsApi.logDebug("Illegal request NetParam was found: " + (param != null ? param.getPath() : ""));
            return null;
        }

        final String url = buildUrl(param);

        final Object handle = newClient.send(param.getRequestType(),
                url, CommonReqHandle.createUrlHandle(url),
                CommonReqHandle.createParams(param, url),
                CommonRequestCallback.wrap(callback, param.getThreadType()));


        return handle;
    }

    public final String buildUrl(@NonNull NetParam param) {

        // Plain concatenation with no separator added. With base "B/api", path "/v1" gives
        // "B/api/v1" and path "v1" gives "B/apiv1". A null or empty path leaves the base
        // unchanged.
        String url = param.getBaseUrl();
        if (TextUtils.isEmpty(param.getPath())) {
            url += "";
        } else {
            url += param.getPath();
        }

        return url;
    }

    public static String formatUrl(String url) {
        String result = "";
        do {
            if (TextUtils.isEmpty(url)) {
                break;
            }
            int index = url.indexOf("://");
            if (index >= 0) {
                result = String.format("%s://%s", "https", url.substring(index + 3));
            } else {
                result = String.format("%s://%s", "https", url);
            }
        } while (false);
        return result;
    }
    public boolean isInitialized() {
        // True only when a callback exists and returns a non-null net config; it does not check
        // whether client was created.
        if (NetRequestManager.getInstance().getInitCallback() == null) {
            return false;
        }
        return  NetRequestManager.getInstance().getInitCallback().getNetConfig() != null;
    }

    /**
     * False unless a callback with a non-null IDC config exists and that config reports itself
     * enabled.
     */
    public boolean isIdcEnabled() {
        if (NetRequestManager.getInstance().getInitCallback() == null) {
            return false;
        }
        INetIDCConfig idcConfig = NetRequestManager.getInstance().getInitCallback().getIdcConfig();
        if (idcConfig == null) {
            return false;
        }
        return idcConfig.isEnabled();
    }

    @Nullable
    public NetInitCallBack getInitCallback() {
        return initCallback;
    }
}
