/*
 * Decodes CommonMsgReq push messages and fans each one out, by integer type, to registered
 * PushMessage listeners. Listeners are added in two ways: asynchronously from ServiceLoader when
 * the object is built, or later through `addListener`/`removeListener`. Every access to the
 * listener set holds this object's monitor. Dispatch copies the matching listeners under the lock
 * and calls them after the lock is released.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.LogManager
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.squareup.wire.Wire
import app.push.dispatch.PushMessage
import app.push.dispatch.msgType
import spi.ServiceLoader

/**
 * 通用推送消息处理类
 */
open class CommonDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {

    /**
     * Being a set, it keeps the same listener instance only once, even if it is added twice.
     * Guarded by `this`.
     */
    private val _listeners: MutableSet<PushMessage> = mutableSetOf()

    /**
     * The ServiceLoader scan is posted rather than run inline. A message that arrives before the
     * posted task runs finds no static listeners and only produces a warning.
     */
    init {
        Schedulers.post {
            ServiceLoader.load(PushMessage::class.java).apply {
                addStaticListeners(this)
            }
        }
    }

    override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override fun getMessageClass(): Class<CommonMsgReq> {
        return CommonMsgReq::class.java
    }

    override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeCommonMsgReq
    }

    override fun onReceive(
        wire: Wire,
        msg: CommonMsgReq
    ) {
        // `Wire.get` uses the default type when the field is absent. If the resulting value is
        // null, nothing is dispatched.
        val msgType = Wire.get(msg.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE)?.toInt()
        msgType?.apply {
            // Missing content is passed on as an empty string.
            val msgContent = Wire.get(msg.recommond_msg, "")
            dispatch(this, msgContent)
        }
    }

    private fun dispatch(msgType: Int, msgContent: String?) {
        // `filter` builds a new list, so the callbacks below run without the lock and are
        // unaffected by listeners being added or removed at the same time.
        val targetListeners = synchronized(this) {
            _listeners.filter {
                it.msgType == msgType
            }
        }
        // For example, a type-7 message with no matching listener is only logged and then dropped.
        if (targetListeners.isEmpty()) {
            SpiDepsApi.logWarn(TAG, "No listener was found for common msg: $msgType")
        } else {
            SpiDepsApi.logInfo(TAG, "common push msg: $msgType $msgContent")
            targetListeners.forEach {
                it.onMessageText(msgContent)
            }
        }
    }

    @Synchronized
    fun addListener(listener: PushMessage) {
        LogManager.getInstance().info(TAG, "添加CommonDiPush监听（动态注册）：${listener.javaClass.name}")

        _listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: PushMessage) {
        LogManager.getInstance().info(TAG, "移除CommonDiPush监听（动态注册）：${listener.javaClass.name}")

        _listeners.remove(listener)
    }

    /**
     * The monitor is reentrant, so each nested `addListener` call takes the lock this method
     * already holds, and the whole batch is added atomically.
     */
    @Synchronized
    fun addListeners(listeners: Iterable<PushMessage>) {
        listeners.forEach {
            addListener(it)
        }
    }

    /**
     * Differs from the dynamic path only in its log text; it is called solely from the posted
     * ServiceLoader task.
     */
    @Synchronized
    private fun addStaticListeners(listeners: Iterable<PushMessage>) {
        listeners.forEach {
            addStaticListener(it)
        }
    }

    @Synchronized
    private fun addStaticListener(listener: PushMessage) {
        LogManager.getInstance().info(TAG, "添加CommonDiPush监听（静态注册）：${listener.javaClass.name}")

        _listeners.add(listener)
    }

    companion object {
        private const val TAG = "CommonPushMsgReceiver"
    }
}
