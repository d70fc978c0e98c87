package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/** The pay service: its listeners are told each order's pay result. */
object PayServiceProviderImpl {

    @JvmField
    val listeners = CopyOnWriteArraySet<PayResultListener>()

    interface PayResultListener {
        fun onPayResult(oid: String, success: Boolean, msg: String)
    }
}
