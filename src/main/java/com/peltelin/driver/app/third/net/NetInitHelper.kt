/*
 * Sets up the app's network in two steps: init stores the Application, registers this object as
 * NetRequestManager's callback, then starts HTTP-DNS for the host names taken from getHosts. The
 * callback methods read AppInfoHolder, LocationProvider, UserSession and PayConfigProvider on
 * every call. HTTP-DNS gets the uid and hosts only once, at init.
 */
package com.peltelin.driver.app.third.net

import android.app.Application
import android.content.Context
import android.os.Build
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.net.NetConstants.CommonParams
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.HostOverride
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.didi.sdk.foundation.net.core.initconfig.INetConfig
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig
import com.didiglobal.lolly.HttpDnsConfig
import com.didiglobal.lolly.HttpDnsManager
import okhttp3.OkHttpClient
import java.net.URL

/**
 * Sets up the app's network: NetRequestManager with this app's context, hosts and common params,
 * then HTTP-DNS for those hosts. Values are read on each call, so they follow the session.
 */
object NetInitHelper : NetInitCallBack {
    /** The HTTP-DNS query server. */
    const val HTTP_DNS_URL = "https://hdns.example/d"

    /**
     * Any callback that reads the context before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    @JvmStatic
    fun init(app: Application) {
        this.app = app
        // The app is stored before the manager receives this callback, so getAppContext works from
        // the start.
        NetRequestManager.getInstance().init(this)
        val client = OkHttpClient.Builder().addInterceptor(HostOverride()).build()
        HttpDnsManager.init(HttpDnsConfig(HTTP_DNS_URL, UserSession.getInstance().getUid().orEmpty(), client,
            getHosts().mapNotNull { runCatching { URL(it).host }.getOrNull() }.toSet()))
    }

    override fun isDebuggable(): Boolean = AppInfoHolder.getInstance().isDebuggable()

    override fun getAppContext(): Context = app

    /** The app has no new-request stack. */
    override fun getNewRequestConfig(): INetNewRequestConfig? = null

    override fun getNetConfig(): INetConfig = INetConfig {
        // Null values are filtered out, so a missing cityId leaves its key out instead of sending
        // null. The cast then turns the map into non-null values.
        mapOf(
            CommonParams.appVersion to AppInfoHolder.getInstance().versionName,
            CommonParams.cityId to LocationProvider.getInstance().cityId,
            CommonParams.latitude to LocationProvider.getInstance().lat,
            CommonParams.longitude to LocationProvider.getInstance().lng,
            CommonParams.token to UserSession.getInstance().token,
            CommonParams.model to Build.MODEL,
            CommonParams.osVersion to Build.VERSION.RELEASE,
        ).filterValues { it != null }.mapValues { it.value as Any }
    }

    override fun getIdcConfig(): INetIDCConfig? = null

    override fun getSessionId(): String? = UserSession.getInstance().token

    /**
     * A null base URL gives an empty list, and HTTP-DNS then gets no hosts.
     */
    override fun getHosts(): List<String> = listOfNotNull(PayConfigProvider.getInstance().getBaseUrl())

    override fun showTips(msg: String?) {
        ToastService.getInstance().showToast(msg)
    }
}
