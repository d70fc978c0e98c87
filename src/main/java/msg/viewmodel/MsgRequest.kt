/*
 * Builds a request for one page of a message tab and sends it through NetRequestManager. Both
 * callbacks report to the single stored listener, and an error reports as null. Until onStart sets
 * a listener, replies are dropped, because each callback reads the field only when the reply
 * arrives.
 */
package msg.viewmodel

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/** Loads pages of the message centre from the server and hands each reply (null on failure) to its listener. */
class MsgRequest {

    interface RequestListener {
        fun onResponse(info: PagerInfo?)
        fun onStart()
    }

    private var listener: RequestListener? = null

    /**
     * Replaces any earlier listener, so replies to requests still in flight go to the new one.
     */
    fun onStart(listener: RequestListener) {
        this.listener = listener
        listener.onStart()
    }

    fun loadMessages(tabType: Int, pageNumber: Int) {
        val param = NetParam.Builder().setBaseUrl(PayConfigProvider.getInstance().driverBaseUrl)
            .setPath("dGetMsgList")
            .addParam("tab_type", tabType)
            .addParam("page_num", pageNumber)
            .build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(url: String?, response: PagerInfo?) {
                listener?.onResponse(response)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                listener?.onResponse(null)
            }
        })
    }
}
