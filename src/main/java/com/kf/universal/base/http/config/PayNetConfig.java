/*
 * Base hosts and request paths for pay network calls; each path begins with a slash and neither
 * host ends with one, so host plus path joins cleanly.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {

    public final static String commonHost = "https://common.payservice.example";
    public final static String payHost = "https://pay.payservice.example";


    public static final String didiPayPath = "/gulfstream/pay/v1/didipay/";

    public static final String clientPath = "/gulfstream/pay/v1/client/";

    public static final String walletPayPath = "/web_wallet/passenger/pay";
}
