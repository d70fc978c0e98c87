/*
 * Central push facade: it sends protobuf or binary payloads over the TPush channel and returns the
 * 8-byte sequence filled in by the send as an unsigned BigInteger. When a city id is available
 * (zero or more), BinaryMsg payloads are stamped with city and country. init must run first: it
 * builds the connection-state listener from the application context, subscribes to login changes
 * and registers built-in and ServiceLoader-discovered listeners with PushRecvDataManager. Any
 * available PushHandler may wrap those listeners; release undoes all of this. Login changes drive
 * the link: a login calls startPush, and a logout disconnects and then reconnects.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import app.push.dispatch.MessageHandler
import app.push.dispatch.OfflineListener
import app.push.dispatch.PushMessage
import markers.ApiMarker
import spi.ServiceLoader
import markers.MarkerAnnotation
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.LoginState
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * NOTES: ⚠️⚠️⚠️这是Foundation对外提供的推送信息处理中心
 * 该类隐藏了对推送进行各种操作的实现细节，对外提供注册，反注册消息监听、注册，反注册连接状态监听、
 * 启动推送、关闭推送等接口
 */
object DiPushCenter : LoginState.LoginListener {

    private const val TAG = "PushCenter -> "

    /**
     * Null until init runs, and registerConnListener ignores null, so the connection-state
     * listener is only attached after init.
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null

    /**
     * 通用推送监听器
     */
    private val commonPushListener: CommonDiPushListenerInner by lazy {
        CommonDiPushListenerInner()
    }
    /**
     * Each Hh listener receives the same PushMessage or MessageHandler registrations as its non-Hh
     * counterpart, through the paired add and remove calls below.
     */
    private val commonPushListenerHh: HhCommonDiPushListenerInner by lazy {
        HhCommonDiPushListenerInner()
    }

    /**
     * DMC推送监听器
     */
    private val dmcPushListener: DmcDiPushListenerInner by lazy {
        DmcDiPushListenerInner()
    }
    private val dmcPushListenerHh: HhDmcDiPushListenerInner by lazy {
        HhDmcDiPushListenerInner()
    }

    /**
     * 离线状态变化监听
     */
    private val onStartPushListeners: CopyOnWriteArraySet<OfflineListener> = CopyOnWriteArraySet()

    /**
     * Resolved once, when the object is first initialized; when it is null, every listener is
     * registered unwrapped.
     */
    private val PUSH_HANDLER: PushHandler? = ServiceLoader.load(PushHandler::class.java).get()

    /** Each registered listener and what was registered for it (wrapped by PUSH_HANDLER). */
    private val registeredListeners = java.util.concurrent.ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    /**
     * 远程通用发送二进制数据
     *
     * @param msgType  消息类型
     * @param bytes    二进制数据
     */
    @JvmStatic
    @ApiMarker
    fun sendBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        // The caller's bytes go out unchanged unless the city id is zero or more and the bytes
        // parse as a BinaryMsg.
        var sendBytes = bytes
        val cityId = SpiDepsApi.getCityIdWithoutDebug()
        if (0 <= cityId) {
            // A parse exception is swallowed, so payloads that are not BinaryMsg are sent exactly
            // as given.
            val binaryMsg = try {
                Wire().parseFrom(bytes, BinaryMsg::class.java)
            } catch (e: Exception) {
                null
            }
            if (binaryMsg != null) {
                // Only type and payload are carried over from the parsed message; the new builder
                // starts empty, so any other field of the original is left at its default before
                // the city and country fields are set.
                sendBytes = BinaryMsg.Builder()
                    .type(binaryMsg.type).payload(binaryMsg.payload)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.getCountry())
                    .location_cityid(cityId.toString())
                    .build().toByteArray()
            }
        }

        // The send fills this buffer with the message sequence; BigInteger with signum 1 reads the
        // converted bytes as unsigned, so a buffer whose top bit is set still gives a positive
        // value.
        val sequence = ByteArray(8)
        TPushManager.getInstance().send(msgType, sendBytes, sequence)
        return BigInteger(1, SpiDepsApi.convertBytes(sequence))
    }

    /**
     * 远程通用发送二进制数据
     *
     * @param type MsgType enum
     * @param msg  proto message
     */
    @JvmStatic
    @ApiMarker
    fun sendMessageType(type: MsgType, msg: Message): BigInteger {
        // Delegates with the enum's int value, so BinaryMsg instances still reach the
        // city-stamping path.
        return sendMessageByType(type.value, msg)
    }

    /**
     * 远程通用发送二进制数据
     *
     * @param type   消息类型
     * @param msg    BinaryMsg消息
     */
    @JvmStatic
    @ApiMarker
    fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger {
        val bytes = ByteArray(8)

        val city_id = msg.city_id
        // City fields are filled in only when the message has no city id or only the default; an
        // explicit city id is sent untouched.
        if (city_id == null || BinaryMsg.DEFAULT_CITY_ID == city_id) {
            val cityId = SpiDepsApi.getCityIdWithoutDebug()
            // With a negative city id this branch is skipped and the original message is sent at
            // the fallback below.
            if (0 <= cityId) {
                // Builder(msg) copies every field of the original, then overrides the three
                // location fields.
                val message = BinaryMsg.Builder(msg)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.getCountry())
                    .location_cityid(cityId.toString())
                    .build()
                TPushManager.getInstance().send(type, message.toByteArray(), bytes)
                return BigInteger(1, SpiDepsApi.convertBytes(bytes))
            }
        }

        TPushManager.getInstance().send(type, msg.toByteArray(), bytes)
        return BigInteger(1, SpiDepsApi.convertBytes(bytes))
    }

    /**
     * 远程通用发送二进制数据
     *
     * @param type   消息类型
     * @param msg    proto message
     */
    @JvmStatic
    @ApiMarker
    fun sendMessageByType(type: Int, msg: Message): BigInteger {
        // BinaryMsg is routed through sendBinaryMsg for city stamping; any other message is
        // serialized as is.
        if (msg is BinaryMsg) {
            return sendBinaryMsg(type, msg)
        }
        val bytes = ByteArray(8)
        TPushManager.getInstance().send(type, msg.toByteArray(), bytes)
        return BigInteger(1, SpiDepsApi.convertBytes(bytes))
    }

    /**
     * Implementations are found through ServiceLoader, and whatever wrapListener returns is the
     * object PushRecvDataManager actually holds.
     */
    @MarkerAnnotation
    interface PushHandler {

        // 返回用于注册的监听器，可对原监听器进行包装
        fun wrapListener(listener: AbsPushRcvDataListener): AbsPushRcvDataListener

        fun notifyListener(listener: AbsPushRcvDataListener)
    }

    /**
     * On logout the link is torn down and immediately connected again rather than left closed.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            onLogin()
        } else {
            disconnectPush()
            connectPush()
        }
    }

    /**
     * 加载并注册所有监听器（含通过ServiceLoader加载的监听器）
     */
    private fun loadListeners() {
        // Registration order is the four built-in listeners, then discovered DiPushListener
        // services that also extend AbsPushRcvDataListener, then plain AbsPushRcvDataListener
        // services. A DiPushListener that does not extend it is skipped.
        registerListener(commonPushListener)
        registerListener(commonPushListenerHh)
        registerListener(dmcPushListener)
        registerListener(dmcPushListenerHh)

        for (l in ServiceLoader.load(DiPushListener::class.java)) {
            if (l is AbsPushRcvDataListener) {
                LogManager.l().info(TAG, "添加DiPush监听（静态注册）：${l.javaClass.name}")
                registerListener(l)
            }
        }
        for (l in ServiceLoader.load(AbsPushRcvDataListener::class.java)) {
            registerListener(l)
        }

        /**
         * 添加链路连接状态监听
         */
        registerConnListener(connectionListener)

        /**
         * 添加离线状态变化监听
         */
        for (l in ServiceLoader.load(OfflineListener::class.java)) {
            // Offline listeners go into onStartPushListeners, and notifyOfflineChanged reaches
            // them there, not through TPushManager.
            addOnStartPushListener(l)
        }
    }

    /**
     * 反注册所有监听器
     */
    private fun unregisterAllListeners() {
        // Mirrors loadListeners step for step, so a listener added to one method needs a matching
        // removal here.
        unregisterListener(commonPushListener)
        unregisterListener(commonPushListenerHh)
        unregisterListener(dmcPushListener)
        unregisterListener(dmcPushListenerHh)

        for (l in ServiceLoader.load(DiPushListener::class.java)) {
            if (l is AbsPushRcvDataListener) {
                LogManager.l().info(TAG, "移除DiPush监听（静态注册）：${l.javaClass.name}")
                unregisterListener(l)
            }
        }
        for (l in ServiceLoader.load(AbsPushRcvDataListener::class.java)) {
            unregisterListener(l)
        }

        /**
         * 移除链路连接状态监听
         */
        unregisterConnListener(connectionListener)
        /**
         * 移除离线状态变化监听
         */
        for (l in ServiceLoader.load(OfflineListener::class.java)) {
            removeOnStartPushListener(l)
        }
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        // The listener is stored in a static object, so holding the application context keeps any
        // passed-in Activity from being retained.
        val appContext = context.applicationContext
        // This must be set before loadListeners, otherwise registerConnListener receives null and
        // the connection listener is never attached.
        connectionListener = PushConnStateListener(appContext)

        // From here on, login changes call onLoginStateChanged; release removes the subscription.
        SpiDepsApi.addLoginListener(this)

        PushLog.setLevel(if (SpiDepsApi.isDebug()) 3 else 8)

        // 加载所有监听
        loadListeners()
    }

    /**
     * 注册自定义推送监听器
     */
    private fun registerListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            val manager = PushRecvDataManager.getInstance()
            // 存在PushHandler时，注册其包装后的监听器
            val finalListener = PUSH_HANDLER?.wrapListener(it) ?: it
            registeredListeners[it] = finalListener
            manager.addListener(finalListener)
        }
    }

    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            LogManager.l().info(TAG, "添加DiPush监听（动态注册）：${it.javaClass.name}")
        }
        registerListener(listener)
    }

    /**
     * 反注册已注册监听器
     */
    private fun unregisterListener(listener: AbsPushRcvDataListener?) {
        // Removes the mapped wrapper; a listener never registered here has no entry, so the
        // listener itself is passed to removeListener.
        listener?.let { PushRecvDataManager.getInstance().removeListener(registeredListeners.remove(it) ?: it) }
    }

    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            LogManager.l().info(TAG, "移除DiPush监听（动态注册）：${it.javaClass.name}")
        }
        unregisterListener(listener)
    }

    /**
     * 注册DMC监听器
     */
    fun registerDmcListener(listener: MessageHandler<*>?) {
        // One handler is added to both DMC listeners, so removeDmcListener must be used to detach
        // it from both.
        listener?.let {
            dmcPushListener.addListener(it)
            dmcPushListenerHh.addListener(it)
        }
    }

    /**
     * 反注册DMC监听器
     */
    fun removeDmcListener(listener: MessageHandler<*>?) {
        listener?.let {
            dmcPushListener.removeListener(it)
            dmcPushListenerHh.removeListener(it)
        }
    }

    /**
     * 注册通用推送监听器
     */
    fun registerMessageListener(listener: PushMessage?) {
        listener?.let {
            commonPushListener.addListener(it)
            commonPushListenerHh.addListener(it)
        }
    }

    fun unregisterMessageListener(listener: PushMessage?) {
        listener?.let {
            commonPushListener.removeListener(it)
            commonPushListenerHh.removeListener(it)
        }
    }

    fun forceReconnect() {
        PushConnService.forceReconnect()
    }

    /**
     * Reads TPushManager's live flag; startPush uses it to skip connecting when the link is
     * already up.
     */
    fun isConnected() : Boolean {
        return TPushManager.getInstance().isConnected
    }

    /**
     * 注册链路离线广播接收器
     */
    fun registerOfflineReceiver(receiver: BroadcastReceiver?): Unit? =
        receiver?.let { BroadcastUtil.registerReceiver(it, "action_link_state_offline") }

    /**
     * 注册链路上线广播接收器
     */
    fun registerOnlineReceiver(receiver: BroadcastReceiver?): Unit? =
        receiver?.let { BroadcastUtil.registerReceiver(it, "action_link_state_online") }

    fun resetConnection() {
        PushConnService.reset()
    }

    /**
     * Push控制启动
     */
    fun startPush(isOffline: Boolean) {
        // When logged out, nothing is connected and only a log line is written.
        if (SpiDepsApi.isLoggedIn()) {
            val isConnected = isConnected()

            SpiDepsApi.logInfo(TAG, " startPush. connected = $isConnected")
            if (!isConnected) {
                // 连接失败时以false重试，重试的异常被忽略
                runCatching { PushConnService.connect(isOffline) }.getOrNull()
                    ?: runCatching { PushConnService.connect(false) }
            }
        } else {
            SpiDepsApi.logInfo(TAG, " startPush cancelled. (logout)")
        }
    }

    /**
     * 主动触发连接
     */
    fun connectPush() {
        // Unlike startPush, this checks neither login state nor existing connection.
        PushConnService.connect()
    }

    /**
     * 断开推送连接
     */
    fun disconnectPush() {
        PushConnService.disconnect()
    }

    fun onLogin() {
        startPush(false)
    }

    /** The link is up: the connection service's notification shows it. */
    fun onConnected() {
        PushConnService.show(1)
    }

    /**
     * 添加离线状态变化监听
     */
    fun addOnStartPushListener(listener: OfflineListener?): Any {
        // Returns the set's Boolean (false for a duplicate, since the set holds each listener
        // once) or Unit for null input, hence the Any return type.
        return listener?.let { onStartPushListeners.add(listener) } ?: Unit
    }

    fun removeOnStartPushListener(listener: OfflineListener?): Any {
        return listener?.let { onStartPushListeners.remove(listener) } ?: Unit
    }

    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove listeners
     * during this loop without a ConcurrentModificationException.
     */
    fun notifyOfflineChanged(isOffline: Boolean) {
        onStartPushListeners.forEach { listener ->
            listener.onOfflineChanged(isOffline)
        }
    }

    /**
     * 链路连接状态监听
     */
    fun registerConnListener(listener: IConnectionRspListener?) {
        // Connection listeners go straight to TPushManager, with no PushHandler wrapping and no
        // entry in registeredListeners.
        listener?.let {
            TPushManager.getInstance().addListener(listener)
        }
    }

    fun unregisterConnListener(listener: IConnectionRspListener?) {
        listener?.let {
            TPushManager.getInstance().removeListener(listener)
        }
    }

    fun release() {
        // The login subscription is dropped first, so a login change during teardown cannot start
        // the link again before it is disconnected.
        SpiDepsApi.removeLoginListener(this)
        unregisterAllListeners()
        disconnectPush()
    }
}
