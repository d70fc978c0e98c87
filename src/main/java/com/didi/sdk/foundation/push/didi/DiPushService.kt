/*
 * Adapts the app's PushService interface to DiPushCenter and is registered as that service's
 * provider through ProvidedService. Nearly every call is forwarded one to one to a DiPushCenter
 * method. The class itself keeps only three values: the options last set, whether startPush was
 * called more recently than stopPush, and a heartbeat flag that is stored and reported here.
 * setUserId, setBackgroundMode, flushQueue and handleIntent do nothing.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.dispatch.MessageHandler
import app.push.dispatch.OfflineListener
import app.push.dispatch.PushMessage
import app.push.dispatch.PushOptions
import app.push.dispatch.PushService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.squareup.wire.Message
import spi.ProvidedService

/**
 * The push channel behind PushManager: DiPushCenter's link, listeners and sends. The link signs
 * in with the driver's session, so it has no user id, background mode or send queue of its own.
 */
@ProvidedService(PushService::class)
class DiPushService : PushService {

    /**
     * Volatile, so a value written on one thread is seen by reads on any other.
     */
    @Volatile
    private var options: PushOptions? = null

    /**
     * Reflects only the last startPush or stopPush call, not whether the link is up. isConnected
     * asks DiPushCenter for that.
     */
    @Volatile
    private var running = false

    /**
     * Starts true. enableHeartbeat and disableHeartbeat only flip this flag.
     */
    @Volatile
    private var heartbeat = true

    override fun initialize() = DiPushCenter.init(AppTools.getAppContext())

    override fun release() = DiPushCenter.release()

    override fun startPush() {
        running = true
        // The flag is set before the start, so isRunning reads true while the link is still
        // opening.
        DiPushCenter.startPush(false)
    }

    override fun stopPush() {
        // The flag is cleared before disconnecting, so isRunning reads false as soon as the stop
        // begins.
        running = false
        DiPushCenter.disconnectPush()
    }

    override fun getOptions(): PushOptions? = options

    override fun setOptions(options: PushOptions) {
        this.options = options
    }

    override fun setLogEnabled(enable: Boolean) = PushLog.setLevel(if (enable) 3 else 8)

    override fun setUserId(id: String?) {}

    override fun isConnected(): Boolean = DiPushCenter.isConnected()

    override fun reconnect() = DiPushCenter.forceReconnect()

    override fun connect() = DiPushCenter.connectPush()

    override fun isRunning(): Boolean = running

    override fun resetConnection() = DiPushCenter.resetConnection()

    override fun setBackgroundMode(enable: Boolean) {}

    override fun flushQueue() {}

    override fun isHeartbeatEnabled(): Boolean = heartbeat

    override fun enableHeartbeat() {
        heartbeat = true
    }

    override fun disableHeartbeat() {
        heartbeat = false
    }

    override fun sendMessage(type: Int, message: Message) = DiPushCenter.sendMessageByType(type, message)

    override fun sendTypedMessage(type: MsgType, message: Message) = DiPushCenter.sendMessageType(type, message)

    override fun sendBinaryMessage(type: Int, msg: BinaryMsg) = DiPushCenter.sendBinaryMsg(type, msg)

    override fun sendRawBytes(type: Int, data: ByteArray?) = DiPushCenter.sendBytes(type, data)

    /** The receiver hears the link go offline and online. */
    override fun registerReceiver(broadcastReceiver: BroadcastReceiver) {
        // The same receiver is registered for both events, so it has to tell them apart by the
        // intent it receives.
        DiPushCenter.registerOfflineReceiver(broadcastReceiver)
        DiPushCenter.registerOnlineReceiver(broadcastReceiver)
    }

    /**
     * A single unregister on the app context removes every registration of this receiver on that
     * context.
     */
    override fun unregisterReceiver(broadcastReceiver: BroadcastReceiver) =
        AppTools.getAppContext().unregisterReceiver(broadcastReceiver)

    override fun registerPushListener(dataRcvListener: AbsPushRcvDataListener?) = DiPushCenter.addDynamicListener(dataRcvListener)

    override fun unregisterPushListener(dataRcvListener: AbsPushRcvDataListener?) = DiPushCenter.removeDynamicListener(dataRcvListener)

    override fun addOfflineListener(listener: OfflineListener?) {
        // DiPushCenter keeps offline listeners as its listeners for push start.
        DiPushCenter.addOnStartPushListener(listener)
    }

    override fun removeMessageHandler(dataRcvListener: OfflineListener?) {
        // The counterpart of addOfflineListener: it removes the same kind of listener from
        // DiPushCenter.
        DiPushCenter.removeOnStartPushListener(dataRcvListener)
    }

    /**
     * Response callbacks are kept by DiPushCenter as DMC listeners.
     */
    override fun addResponseCallback(callback: MessageHandler<*>?) = DiPushCenter.registerDmcListener(callback)

    override fun removeResponseCallback(callback: MessageHandler<*>?) = DiPushCenter.removeDmcListener(callback)

    override fun addConnectionListener(dataRcvListener: IConnectionRspListener?) = DiPushCenter.registerConnListener(dataRcvListener)

    override fun removeConnectionListener(dataRcvListener: IConnectionRspListener?) = DiPushCenter.unregisterConnListener(dataRcvListener)

    /** The link's token is the driver's session token. */
    override fun getPushToken(ctx: Context?, type: String?): String = UserSession.getInstance().token

    /**
     * Subscribers are kept by DiPushCenter as message listeners.
     */
    override fun addSubscriber(pushMessage: PushMessage?) = DiPushCenter.registerMessageListener(pushMessage)

    override fun removeSubscriber(pushMessage: PushMessage?) = DiPushCenter.unregisterMessageListener(pushMessage)

    override fun handleIntent(intent: Intent?) {}
}
