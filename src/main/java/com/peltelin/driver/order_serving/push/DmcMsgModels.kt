package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/** DMC 991008: the result of a dialog for an order; status 1 carries the intercept as JSON. */
class CommonDialogDmcResultMsg {
    @SerializedName("order_id")
    private var orderId: String? = null
    private var status: Int = 0
    private var json: String? = null

    fun getOrderId() = orderId
    fun getStatus() = status
    fun getJson() = json
}

/** DMC 991010: status 1 shows the recommended-passenger bar with its text. */
class RecommendPsgDmcMsg {
    private var status: Int = 0
    private var text: String? = null

    fun getStatus() = status
    fun getText() = text
}

/** DMC 991005: the server has no location of the driver serving an order. */
class ServingNoLocationMsg {
    private var oid: String? = null
    @SerializedName("order_status")
    private var orderStatus: Int? = null

    fun getOid() = oid
    fun getOrderStatus() = orderStatus
}
