/*
 * Keeps process-wide gateway settings in static fields: the request URL, the app key and secret,
 * and extra request headers. applyContext and applyEnvContext copy values from the two context
 * objects through the setters. The setters ignore a null key or secret and an empty URL, so a
 * missing value keeps whatever was set before.
 */
package app.tracker.security;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 网关配置类
 * 提供SDK网络请求中使用的网关地址和认证信息的配置
 */
public class GatewayConfig {
    /**
     * KOP网关地址
     */
    public static final String pinzhiGateway = "https://kop-gateway.example:443/kop_osim/gateway?";
    /**
     * 默认网关地址
     */
    public static final String defaultGateway = "https://gateway.example:443/gateway?";

    /**
     * 当前使用的网关地址
     */
    public static String urlKop = "https://gateway.example:443/gateway?";
    /**
     * 应用Key
     */
    public static String appKey = "";
    /**
     * 应用密钥
     */
    public static String appSecret = "";
    /**
     * kop请求header
     */
    public static Map<String, String> kopHeaders;

    /**
     * 获取KOP网关地址
     *
     * @return 当前使用的KOP网关地址
     */
    public static String getUrlKop() {
        return urlKop;
    }

    /**
     * 从ITrackerContext应用上下文信息到配置
     *
     * @param context 包含认证信息的上下文
     */
    public static void applyContext(ITrackerContext context) {
        // A null context changes nothing; otherwise key and secret are applied independently, so a
        // null key does not stop the secret from being set.
        if (context != null) {
            setAppKey(context.getAppKey());
            setAppSecret(context.getAppSecret());
        }
    }

    /**
     * 设置应用Key
     *
     * @param key 要设置的应用Key
     */
    public static void setAppKey(String key) {
        if (key != null) {
            appKey = key;
        }
    }

    /**
     * 获取kop请求Header
     *
     * @return header Map
     */
    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    /**
     * 设置kop请求Header
     *
     * @param headers header Map
     */
    public static void setKopHeaders(Map<String, String> headers) {
        // Stores a copy of the map, so later changes to the caller's map do not reach the stored
        // headers; until this runs, getKopHeaders returns null.
        kopHeaders = new HashMap<>(headers);
    }

    /**
     * 获取应用Key
     *
     * @return 当前的应用Key
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     * 获取应用密钥
     *
     * @return 当前的应用密钥
     */
    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * 从IEnvContext应用上下文信息到配置
     *
     * @param context 包含网关配置的上下文
     */
    public static void applyEnvContext(IEnvContext context) {
        if (context != null) {
            setUrlKop(context.getUrlKop());
            setKopHeaders(context.getKopHeaders());
        }
    }

    /**
     * 设置KOP网关地址
     *
     * @param url 要设置的KOP网关地址
     */
    public static void setUrlKop(String url) {
        // TextUtils.isEmpty rejects both null and empty strings, so the default gateway URL stays
        // until a non-empty one arrives.
        if (!TextUtils.isEmpty(url)) {
            urlKop = url;
        }
    }

    /**
     * 设置应用密钥
     *
     * @param secret 要设置的应用密钥
     */
    public static void setAppSecret(String secret) {
        if (secret != null) {
            appSecret = secret;
        }
    }
}
