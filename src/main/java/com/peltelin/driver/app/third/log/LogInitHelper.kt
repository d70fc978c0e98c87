/*
 * Sets up the shared log manager with the application context, debug flag, upload address, the
 * current user's phone and uid, and a crash-message creator that delegates to CrashUtils.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.UserInfoHolder as UserInfo
import com.peltelin.driver.util.CrashUtils
import markers.ApiMarker

object LogInitHelper {
 @ApiMarker
 fun init(app: Application) {
    // Phone and uid are read once here, and a missing value becomes an empty string rather than
    // null.
    LogManager.getInstance().setConfig(
        LogConfig.Builder()
            .context(app)
            .debuggable(AppInfoHolder.getInstance().isDebuggable())
            .serverUrl("https://catchdata.example/") //选择上报地址
            .phone(UserInfo.getInstance().phone?:"")
            .userId(UserInfo.getInstance().uid ?: "")
            .setCrashMessageCreator { e ->
                return@setCrashMessageCreator CrashUtils.createCrashMessage(app, e)
            }
            .build()
    )
}
}
