/*
 * Callback for the start-work intercept dialog: confirming calls startOff on the online-state
 * service, and cancel keeps the base class behavior.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

/**
 * 请求上班接口是否被拦截的回调
 */
internal class StartOffInterceptCallback : DialogServiceProvider.ServiceCallback<Any>() {

    override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) {

        OnlineStateBusinessService.instance.startOff()
    }

}
