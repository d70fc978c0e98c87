package com.didi.sdk.business.api;

import com.peltelin.driver.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the app's requests go: one server (res string foundation_server_url, or the one set at run
 * time with {@link #setServerUrl}) and a path per service; plus the params every request carries.
 */
public class PayConfigProvider {

    public static final PayConfigProvider instance = new PayConfigProvider();

    private volatile String serverUrl;

    public static PayConfigProvider getInstance() {
        return instance;
    }

    public static PayConfigProvider instance() {
        return instance;
    }

    /** Points every service at another server, e.g. one on this machine. */
    public void setServerUrl(String url) {
        serverUrl = url;
    }

    private String url(String path) {
        String server = serverUrl;
        if (server == null) {
            server = ApplicationHolder.getInstance().getAppContext().getString(R.string.foundation_server_url);
        }
        return (server.endsWith("/") ? server : server + "/") + path;
    }

    public String getBaseUrl() {
        return url("");
    }

    public String getHostUrl() {
        return url("gulfstream/");
    }

    public String getDriverBaseUrl() {
        return url("driver/");
    }

    public String getFeatureBaseUrl() {
        return url("feature/");
    }

    public String getSfcBaseUrl() {
        return url("sfc/");
    }

    public String getInviteBaseUrl() {
        return url("invite/");
    }

    public String getPayHost() {
        return url("pay/");
    }

    public String getMasHost() {
        return url("mas/");
    }

    public String getOmegaHost() {
        return url("omega/");
    }

    /** The environment the server belongs to: "local" for the app's own server setting. */
    public String getEnv() {
        return ApplicationHolder.getInstance().getAppContext().getString(R.string.foundation_server_env);
    }

    /** Params that every request carries: the app's and the signed-in driver's. */
    public Map<String, Object> getCommonParams() {
        AppInfoHolder app = AppInfoHolder.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("appversion", app.getVersionName());
        params.put("access_key_id", app.getAccessKeyId());
        params.put("channel", app.getChannelId());
        params.put("os", "android");
        params.put("lang", LanguageHolder.getInstance().getLanguage());
        params.put("city_id", LocationProvider.getInstance().getCityId());
        params.put("token", UserSession.getInstance().getToken());
        return params;
    }
}
