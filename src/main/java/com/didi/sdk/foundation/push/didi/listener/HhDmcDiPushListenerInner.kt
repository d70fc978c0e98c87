/*
 * Routes unified push messages to handlers keyed by the integer "type" field of each JSON body.
 * Handlers found by the service loader are registered on a background thread at construction, and
 * others can be added or removed at runtime. Each handler is filed under every type it targets.
 * Map changes and the dispatch lookup hold the instance lock, while handlers run outside it on a
 * copied list.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import message.DmcMessage
import app.push.dispatch.MessageHandler
import app.push.dispatch.targetMsgTypes
import spi.ServiceLoader
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import org.json.JSONObject

open class HhDmcDiPushListenerInner internal constructor(): HhAbsNormalDiPushListener() {

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    /**
     * Maps a message type to the handlers that target it; a set keeps one entry per handler per
     * type.
     */
    private val listeners = ArrayMap<Int, MutableSet<MessageHandler<*>>>()

    init {
        // Statically registered handlers are loaded in the background.
        Schedulers.execute {
            addStaticListeners(ServiceLoader.load(MessageHandler::class.java))
        }
    }

    override fun messageType(): Int = PushMessageType.kPushMessageTypeUnifyReq.value

    override fun dispatchMessage(data: JSONObject?) {
        data ?: return
        // Only the handlers of the message's DMC type are called.
        val handlers = synchronized(this) { listeners[data.optInt("type")]?.toList() } ?: return
        handlers.forEach {
            dispatchToListener(it, data)
        }
    }

    private fun <T> dispatchToListener(listener: MessageHandler<T>, body: JSONObject) {
        // An exception from one handler is only logged, so the remaining handlers still receive
        // the message.
        try {
            listener.onReceived(DmcMessage(body, listener))
        } catch (ex: Exception) {
            SpiDepsApi.e(TAG, "Failed to parse dmc msg body. ${ex.localizedMessage}")
        }
    }

    @Synchronized
    private fun addStaticListeners(handlers: Iterable<MessageHandler<*>>) {
        handlers.forEach {
            addStaticListener(it)
        }
    }

    @Synchronized
    private fun addStaticListener(listener: MessageHandler<*>) {
        LogManager.l().i(TAG, "添加HhDmcDiPush监听（静态注册）：${listener.javaClass.name}")
        listener.targetMsgTypes.forEach {
            // Stores an empty set for a new type so the next line adds to the stored set rather
            // than to a throwaway default.
            this.listeners[it] = this.listeners.getOrDefault(it, mutableSetOf())
            this.listeners.getOrDefault(it, mutableSetOf()).add(listener)
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<MessageHandler<*>>) {
        handlers.forEach {
            addListener(it)
        }
    }

    @Synchronized
    fun addListener(listener: MessageHandler<*>) {
        LogManager.l().i(TAG, "添加HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")
        listener.targetMsgTypes.forEach {
            this.listeners[it] = this.listeners.getOrDefault(it, mutableSetOf())
            this.listeners.getOrDefault(it, mutableSetOf()).add(listener)
        }
    }

    @Synchronized
    fun removeListener(listener: MessageHandler<*>) {
        LogManager.l().i(TAG, "移除HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")
        listener.targetMsgTypes.forEach {
            // The type's entry stays in the map even when its set becomes empty.
            this.listeners[it]?.remove(listener)
        }
    }
}
