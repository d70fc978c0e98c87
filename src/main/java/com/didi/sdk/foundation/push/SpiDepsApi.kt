package com.didi.sdk.foundation.push

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.LoginState
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.foundation.tools.BroadcastUtil
import java.util.Locale

/**
 * What the push part takes from the rest of the app: session, city, app state, logout and log.
 */
object SpiDepsApi {

    const val ACTION_LOGOUT = "action_driver_logout"

    private val logger get() = LogManager.getLogger()

    /** The current city's id (the located one, never a debug city), or -1 while none is known. */
    fun getCityIdWithoutDebug(): Int = LocationProvider.getInstance().cityId.toIntOrNull() ?: -1

    fun getCountry(): String = Locale.getDefault().country

    /** The push SDK fills a sequence id little-endian: this gives its bytes most significant first. */
    fun convertBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()

    fun addLoginListener(listener: LoginState.LoginListener) = LoginState.addListener(listener)

    fun removeLoginListener(listener: LoginState.LoginListener) = LoginState.removeListener(listener)

    fun isDebug(): Boolean = AppInfoHolder.getInstance().isDebuggable

    fun isLoggedIn(): Boolean = UserSession.getInstance().isLogin

    fun isAppForeground(): Boolean = ApplicationHolder.getInstance().currentActivity != null

    fun isMainProcess(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
        Application.getProcessName() == AppTools.getPackageName()

    /** Asks the app to sign the driver out, with the reason in extras. */
    fun sendLogoutBroadcast(extras: Bundle) = BroadcastUtil.sendBroadcast(Intent(ACTION_LOGOUT).putExtras(extras))

    fun logInfo(tag: String, msg: String) = logger.info(tag, msg)

    fun logDebug(tag: String, msg: String) = logger.debug(tag, msg)

    fun logTrace(tag: String, msg: String) = logger.log(tag, msg)

    fun logWarn(tag: String, msg: String) = logger.warn(tag, msg)

    fun logError(tag: String, msg: String) = logger.logError(tag, msg)

    fun e(tag: String, msg: String) = logger.logError(tag, msg)
}
