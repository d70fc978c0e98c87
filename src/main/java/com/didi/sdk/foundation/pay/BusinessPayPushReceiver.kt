/*
 * Handles pay push messages. When a push carries a non-empty order id that differs from the last
 * recorded one, it records that id only if the order is already loaded. It then forwards the
 * message to the pay push dispatcher and reports the order as paid, with a localized message, to
 * every registered pay listener. The last id lives in companion state shared by all instances.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayPushDispatcher
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.getStringById
import com.squareup.wire.Wire
import order.PayOrderManager
import spi.ProvidedService

/**
 * <pre>
 * desc 支付推送
</pre> *
 */
@ProvidedService(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {
    override fun handlePayPush(wire: Wire, msg: DriverMsgPayReq) {
        // A missing oid becomes empty here and is then rejected by isNewPayOid.
        val payOid = Wire.get(msg.oid, "")
        if (isNewPayOid(payOid)) {
            savePayOid(payOid!!)
            PayPushDispatcher.getInstance().dispatchPayPush(msg)
            notifyPayListeners(payOid)
        }
    }

    companion object {

        private var sLastPushPayMsgOid = ""

        private fun isNewPayOid(oid: String?): Boolean {
            // A repeat of the last recorded id counts as a duplicate and is dropped.
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        private fun savePayOid(oid: String) {
            val order = PayOrderManager.getInstance().orderStore.findOrder(oid)
            //订单尚未加载时不记录本次推送的订单号
            if (order != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun notifyPayListeners(oid: String) {
            val msg = getStringById(R.string.has_paied)
            for (payListener in PayServiceProviderImpl.listeners) {
                payListener.onPayResult(oid, true, msg)
            }
        }
    }
}
