package com.didi.sdk.business.core.msg.api.config

object MsgTracker {
    // 全局配置
    var trackDelegate: TrackDelegate? = null

    interface TrackDelegate{
        fun onTrack(name: String, params: MutableMap<String, Any?>?)
    }

    /**
     * 打点
     * @param name 事件名
     * @param params 事件键值对
     */
    fun track(name: String, params: MutableMap<String, Any?>?) {
        // Events are dropped silently until the global trackDelegate is set.
        trackDelegate?.onTrack(name, params)
    }
}
