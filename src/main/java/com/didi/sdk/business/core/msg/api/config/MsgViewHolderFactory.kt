/*
 * Declares a factory that builds message view holders for a parent and view type, with a callback
 * that reports message counts.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

interface MsgViewHolderFactory {

    interface MsgCountCallback {
        /**
         * 回调消息数量
         */
        fun onMsgCount(msgCount: MsgCount)
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: MsgCountCallback): MsgViewHolder?
}
