/*
 * Covers the pay module's HTTP path. An RpcService interface, declared the way the cashier
 * declares one, is created through HttpManager and sent to a local backend. HttpCallback then
 * turns the BaseResponse into a PayServiceCallback success or failure. Other tests feed
 * HttpCallback replies directly, check how buildParamsWith layers its parameter sources and masks
 * the token in the log, and check that pay events pick up the order held in OrderStore. tearDown
 * clears the stored order and the user session so that no test sees another test's order or token.
 */
package com.kf.universal.base

import org.robolectric.RuntimeEnvironment
import app.home.HomeUiHost
import backend.LocalBackend
import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Path
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.config.PayNetConfig
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.base.omega.OrderStore
import com.kf.universal.open.param.UniversalPayParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Pay requests to the pay server (the local backend), their params and replies; pay events with the order. */
@RunWith(RobolectricTestRunner::class)
class PayServiceTest {

    /** A pay service as the cashier declares one. */
    interface PayInfoService : RpcService {
        /**
         * The client path plus payInfo is expected to reach /gulfstream/pay/v1/client/payInfo on
         * the pay host, where the first test registers its answer.
         */
        @Path(PayNetConfig.clientPath + "payInfo")
        fun payInfo(params: Map<String, @JvmSuppressWildcards Any>, callback: RpcService.Callback<BaseResponse>)
    }

    class PayInfo {
        /**
         * A value of -1 marks a status that the reply never set, so an empty data object can be
         * told apart from a real status 0.
         */
        var pay_status = -1
        var total_fee: String? = null
    }

    /** What a PayServiceCallback was told. */
    class Outcome : PayServiceCallback<PayInfo> {
        /**
         * After a reply exactly one of info and error is expected to be set, and the waits below
         * poll on either.
         */
        var info: PayInfo? = null
        var error: Error? = null
        override fun onSuccess(t: PayInfo) { info = t }
        override fun onFail(error: Error) { this.error = error }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The order fields that the params and events are expected to carry: oid as oid and order_id,
     * and bid 260 as product_id and business_id.
     */
    private fun order() = UniversalPayParams().apply { oid = "o-7"; bid = 260; accessKeyId = 9; outToken = "order-token" }

    @After
    fun tearDown() {
        OrderStore.payParams = null
        UserSession.getInstance().update(null, null)
    }

    @Test
    fun payInfoRequestGoesToThePayServerAndItsDataReachesTheCallback() {
        LocalBackend.start()
        LocalBackend.reset()
        LocalBackend.answer("/gulfstream/pay/v1/client/payInfo", """{"errno":0,"data":{"pay_status":0,"total_fee":"23.50"}}""")
        // The session's token is expected in the request body in place of the order's outToken.
        UserSession.getInstance().update("d-1", "session-token")
        val manager = HttpManager(context, order(), PayNetConfig.payHost)
        val outcome = Outcome()

        manager.createService(PayInfoService::class.java)
            .payInfo(manager.buildParams(null), HttpCallback(context, PayInfo::class.java, outcome))
        // The reply arrives asynchronously, so the test polls until either field is set.
        HomeUiHost.await { outcome.info != null || outcome.error != null }

        assertEquals(0, outcome.info!!.pay_status)
        assertEquals("23.50", outcome.info!!.total_fee)
        val sent = LocalBackend.received().single { it.path.endsWith("/payInfo") }.body
        // The request body is checked for the key=value pairs oid, product_id taken from bid, and
        // token taken from the session.
        assertTrue(sent, sent.contains("oid=o-7") && sent.contains("product_id=260") && sent.contains("token=session-token"))
    }

    @Test
    fun aPathThePayServerDoesNotKnowFailsAsANetworkError() {
        LocalBackend.start()
        LocalBackend.reset()
        // No path is answered after reset, so the payInfo request is expected to fail.
        val manager = HttpManager(context, order(), PayNetConfig.payHost)
        val outcome = Outcome()

        manager.createService(PayInfoService::class.java)
            .payInfo(manager.buildParams(null), HttpCallback(context, PayInfo::class.java, outcome))
        HomeUiHost.await { outcome.error != null }

        // A failed request is reported as code -1 with a fixed message, the same pair that the
        // parse failure below gives.
        assertEquals(-1, outcome.error!!.code)
        assertEquals("Network error, please try again", outcome.error!!.msg)
    }

    @Test
    fun errnoAndDataDecideTheCallback() {
        fun reply(json: String) = Outcome().also {
            // Gson builds the BaseResponse as a network reply would, and onSuccess is called
            // directly, so no backend or waiting is needed.
            HttpCallback(context, PayInfo::class.java, it).onSuccess(com.google.gson.Gson().fromJson(json, BaseResponse::class.java))
        }
        val refused = reply("""{"errno":1010,"errmsg":"order closed","data":{"pay_status":1}}""")
        // A nonzero errno fails the call with errno as the code and errmsg as the message, even
        // though data is present.
        assertEquals(1010, refused.error!!.code)
        assertEquals("order closed", refused.error!!.msg)
        assertEquals(null, refused.info)
        // No data is an empty result; data of the wrong shape is a parse failure.
        assertEquals(-1, reply("""{"errno":0}""").info!!.pay_status)
        val broken = reply("""{"errno":0,"data":[1,2]}""")
        assertEquals(-1, broken.error!!.code)
        assertEquals("Network error, please try again", broken.error!!.msg)
    }

    @Test
    fun paramsMergeBaseThenHostThenCallerThenModelAndTheTokenIsMaskedInTheLog() {
        UserSession.getInstance().update("d-1", "session-token")
        // The log is cleared first, so single() below requires exactly one line under the tag.
        ShadowLog.clear()
        val manager = HttpManager(context, order(), PayNetConfig.payHost)

        // The caller map and the model map both set coupon. The model's value is expected to win
        // because the model map is merged last.
        val params = manager.buildParamsWith(mapOf("channel" to "caller", "coupon" to "c-1"), mapOf("coupon" to "model", "count" to 2))

        // The host's token replaces the order's; the host's os replaces the device's release.
        assertEquals("session-token", params["token"])
        assertEquals("android", params["os"])
        assertEquals("caller", params["channel"])
        assertEquals("model", params["coupon"])
        // count comes back as a Number, so it is compared as an Int.
        assertEquals(2, (params["count"] as Number).toInt())
        // bid 260 is sent as the string product_id.
        assertEquals("260", params["product_id"])
        val logged = ShadowLog.getLogsForTag(HttpManager.TAG).single().msg
        // The logged params show token=*** and never the session token itself.
        assertTrue(logged, logged.contains("token=***"))
        assertFalse(logged, logged.contains("session-token"))
    }

    @Test
    fun payEventsCarryTheOrderOfThePaySessionOnly() {
        ShadowLog.clear()
        // This event is tracked before any order is stored, so it carries no attributes: {}.
        OmegaUtils.trackEvent("kf_pay_sw")
        OrderStore.payParams = order().apply { orderStatus = 5; carLevel = "600"; source = 3; isPrepay = true }
        // With an order stored, the event gets that order's fields added to the caller's pay_type.
        OmegaUtils.trackEventWithOrder("kf_pay_ck", hashMapOf<String, Any>("pay_type" to 2))

        assertEquals(listOf("kf_pay_sw {}"), HomeUiHost.events("kf_pay_sw"))
        val event = HomeUiHost.events("kf_pay_ck").single()
        // The expected source is 1, not the stored order's 3.
        for (attr in listOf("pay_type=2", "business_id=260", "order_id=o-7", "order_status=5", "carlevel=600", "source=1")) {
            assertTrue(event, event.contains(attr))
        }
    }
}
