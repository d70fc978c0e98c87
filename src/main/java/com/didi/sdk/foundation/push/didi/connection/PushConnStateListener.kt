/*
 * Turns result codes reported by the push connection engine into actions: reconnecting on failure
 * codes, logging the user out on expiry codes, handing kick-off codes to PushFlavorConfig, and
 * marking the link as up on 0. The `isConnected` flag is shared by the callback and `logout` and
 * is cleared before any reconnect. Codes that are not listed are ignored.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import androidx.core.os.bundleOf
import com.didi.sdk.foundation.net.R
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * 推送连接状态监听器
 */
class PushConnStateListener(val context: Context) : IConnectionRspListener {

    /**
     * Written by the callback, possibly from other threads, so it is volatile; it becomes true
     * only on code 0 and false on failure codes or logout.
     */
    @Volatile
    private var isConnected = false

    /**
     * 退出登录
     */
    private fun logout(context: Context) {
        SpiDepsApi.logInfo(TAG, "logout. KickOff-pusher token expired, current Application is running foreground ? ${SpiDepsApi.isAppForeground()}, current process is main process ? ${SpiDepsApi.isMainProcess()}")

        // The flag is cleared and the push connection restarted before the logout broadcast is
        // sent. The broadcast carries the ticket-expired text and the scene value 3.
        isConnected = false
        DiPushCenter.connectPush()

        SpiDepsApi.sendLogoutBroadcast(bundleOf("login_out_text" to context.resources.getString(R.string.driver_sdk_ticket_expired), "logout_scene" to 3))
    }

    override fun onConnectionResult(retCode: Int) {
        SpiDepsApi.logDebug(TAG, " KickOff-PushEngine ret:$retCode")
        SpiDepsApi.logTrace(TAG, " KickOff-PushEngine ret:$retCode")

        // Codes that match no branch fall through to the empty else; for example, 200 changes
        // nothing.
        when (retCode) {
            // 连接失败，重连
            100, 120, 140, 150, 160, 170, -20, -19, -18, -11, -10, -9 -> {
                isConnected = false
                DiPushCenter.forceReconnect()
            }

            110, -17 -> {
                // 退出登录
                logout(context)
            }

            // Kick-off codes are decided by `handleKickOff`: on success the push login is run
            // again, and on error the user is logged out as for 110 and -17.
            130, -21 -> {
                PushFlavorConfig.handleKickOff(object : Callback {
                    override fun onSuccess() {
                        DiPushCenter.onLogin()
                    }

                    override fun onError(errorCode: Int) {
                        // 退出登录
                        logout(context)
                    }
                })
            }

            // 连上了
            0 -> {
                isConnected = true
                DiPushCenter.onConnected()
            }
            else -> {

            }
        }
    }

    /**
     * Result contract that `handleKickOff` reports through; it is implemented inline in
     * `onConnectionResult`.
     */
    interface Callback {
        fun onSuccess()

        fun onError(errorCode: Int)
    }

    companion object {
        const val TAG = "PushConnStateListener -> "
    }
}
