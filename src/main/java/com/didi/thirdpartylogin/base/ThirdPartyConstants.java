/*
 * Provider keys for the three local-number login variants, kept as plain string constants.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {
    /**
     * 本机号码登录
     */
    public static final String mobProvider = "oneKeyMob";

    /**
     * 本机号码登录
     */
    public static final String clProvider = "oneKeyCL";

    /**
     * 本机号码登录
     */
    public static final String aliProvider = "oneKeyAli";
}
