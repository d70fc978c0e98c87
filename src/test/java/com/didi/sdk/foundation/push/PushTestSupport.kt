package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.push.dispatch.PushManager
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.contrl.TPushManager
import okio.ByteString
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Pushes as the server sends them, through the push SDK stand-in, and what the app answers. */
object PushTestSupport {

    fun signIn() = UserSession.getInstance().update("driver-7", "ticket-7")

    /** The app's own teardown of the push part, so that the next test's start registers anew. */
    fun release() {
        PushManager.getInstance().release()
        UserSession.getInstance().update(null, null)
    }

    fun envelope(type: PushMessageType, payload: ByteArray): ByteArray =
        BinaryMsg.Builder().type(type.value).payload(ByteString.of(*payload)).build().toByteArray()

    fun fromServer(type: PushMessageType, payload: ByteArray) =
        TPushManager.getInstance().onServerMessage(MsgType.kMsgTypeAppPushMessageReq.value, envelope(type, payload))

    fun dmc(type: Int, data: String) =
        fromServer(PushMessageType.kPushMessageTypeUnifyReq, """{"type":$type,"data":$data}""".toByteArray())

    /**
     * Sends until done holds: the handlers found by the service loader are added in the
     * background when the push centre first starts, so the first pushes may find none yet.
     */
    fun deliverUntil(send: () -> Unit, done: () -> Boolean) {
        repeat(50) {
            send()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        fail("the push reached no handler")
    }

    /** Collects the app's in-app broadcasts of an action. */
    fun receive(action: String): MutableList<Intent> {
        val got = mutableListOf<Intent>()
        BroadcastUtil.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                got += intent
            }
        }, action)
        return got
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
