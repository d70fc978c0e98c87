package com.didi.sdk.foundation.push

import androidx.fragment.app.FragmentActivity
import app.msg.MsgDispatcher
import app.push.dispatch.PushManager
import app.push.dispatch.PushMessage
import com.didi.sdk.business.api.PayPushDispatcher
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushTestSupport.deliverUntil
import com.didi.sdk.foundation.push.PushTestSupport.dmc
import com.didi.sdk.foundation.push.PushTestSupport.envelope
import com.didi.sdk.foundation.push.PushTestSupport.fromServer
import com.didi.sdk.foundation.push.PushTestSupport.idle
import com.didi.sdk.foundation.push.PushTestSupport.receive
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.protobuf.BinaryMsg
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/** Pushes arriving through the push SDK stand-in reach the handler of their type, and only it. */
@RunWith(RobolectricTestRunner::class)
class PushHandlersTest {

    @Before
    fun signIn() = PushTestSupport.signIn()

    @After
    fun release() {
        // The cached order decides how intercept and payment pushes are handled, so it is cleared
        // for the next test.
        OrderCache.getInstance().order = null
        PushTestSupport.release()
    }

    @Test
    fun commonPushSentOnTheLinkComesBackToTheSubscriberOfItsType() {
        val got = mutableMapOf<Int, String?>()
        // Two subscribers, for types 7 and 8, so the test can show that the type-7 message reaches
        // only one of them.
        val subscribers = listOf(7, 8).map { type ->
            object : PushMessage {
                override fun getMsgType() = type
                override fun onMessageText(msg: String?) {
                    got[type] = msg
                }
            }
        }
        subscribers.forEach(PushManager.getInstance()::addSubscriber)
        val req = CommonMsgReq.Builder().recommond_type(7).recommond_msg("surge ahead").build()
        val msg = BinaryMsg.Builder().type(PushMessageType.kPushMessageTypeCommonMsgReq.value)
            .payload(ByteString.of(*req.toByteArray())).build()

        PushManager.getInstance().sendMessage(MsgType.kMsgTypeAppPushMessageReq.value, msg)
        subscribers.forEach(PushManager.getInstance()::removeSubscriber)

        assertEquals(mapOf(7 to "surge ahead"), got)
    }

    @Test
    fun homeMsgPushReachesTheDispatcher() {
        // deliverUntil is given the push to send and the condition that marks it as handled.
        deliverUntil({ dmc(90000, """{"mTitle":"Rain bonus","mText":"x1.2 tonight"}""") }) {
            MsgDispatcher.homeMsg.value?.mTitle == "Rain bonus"
        }
        assertEquals("x1.2 tonight", MsgDispatcher.homeMsg.value!!.mText)
    }

    @Test
    fun marketingPushBecomesAHomeMsgOfTheSignedInDriver() {
        fromServer(PushMessageType.kPushMessageTypeMarketingMsgReq, """{"mTitle":"Weekend","mUid":"other"}""".toByteArray())
        idle()
        val msg = MsgDispatcher.homeMsg.value!!
        assertEquals("Weekend", msg.mTitle)
        // The uid from the push, "other", is replaced by the signed-in driver's uid.
        assertEquals("driver-7", msg.mUid)
    }

    @Test
    fun recommendPassengerPushShowsTheBarOnStatus1() {
        val shown = receive("action_recommend_psg_floating_bar_show")
        deliverUntil({ dmc(991010, """{"status":1,"text":"Passenger 300 m ahead"}""") }) { shown.isNotEmpty() }
        assertEquals("Passenger 300 m ahead", shown.last().getStringExtra("param_floating_bar_show_text"))

        shown.clear()
        // Status 0 sends no show broadcast, so the cleared list stays empty.
        dmc(991010, """{"status":0,"text":"hidden"}""")
        idle()
        assertTrue(shown.isEmpty())
    }

    @Test
    fun noLocationPushIsTracked() {
        deliverUntil({ dmc(991005, """{"oid":"o-55","order_status":4}""") }) {
            ShadowLog.getLogsForTag("Omega").any { "hh_tech_serving_no_location_push_resp_ck" in it.msg }
        }
        // The tracking entry carries the order id from the push.
        assertTrue(ShadowLog.getLogsForTag("Omega").last().msg.contains("o-55"))
    }

    @Test
    fun commonDialogPushShowsTheInterceptOfTheOrderInService() {
        // A running activity is needed for the dialog to be shown.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Only o-91 is the order in service, and it is marked for intercept.
        OrderCache.getInstance().order = NOrderInfo().apply { mOrderId = "o-91"; isIntercept = true }
        // The intercept JSON is escaped because it is embedded as a string value inside the push
        // JSON.
        val intercept = """{\"title\":\"Not at the pick-up yet\",\"buttons\":[{\"text\":\"OK\",\"action\":1}]}"""

        // A push for o-17, which is not the order in service, goes out first; the dialog title
        // checked below is the one from the o-91 push.
        dmc(991008, """{"order_id":"o-17","status":1,"json":"$intercept"}""")
        deliverUntil({ dmc(991008, """{"order_id":"o-91","status":1,"json":"$intercept"}""") }) {
            ShadowAlertDialog.getLatestAlertDialog() != null
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Not at the pick-up yet", org.robolectric.Shadows.shadowOf(dialog).title)
    }

    @Test
    fun payPushOfAnOrderIsHandledOnce() {
        val paid = receive(PayPushDispatcher.ACTION_ORDER_PAID)
        val results = mutableListOf<String>()
        val listener = object : PayServiceProviderImpl.PayResultListener {
            override fun onPayResult(oid: String, success: Boolean, msg: String) {
                results += "$oid $success $msg"
            }
        }
        PayServiceProviderImpl.listeners += listener
        OrderCache.getInstance().order = NOrderInfo().apply { mOrderId = "o-3" }
        val pay = { oid: String ->
            fromServer(PushMessageType.kPushMessageTypeDriverMsgPayReq, DriverMsgPayReq.Builder().oid(oid).build().toByteArray())
            idle()
        }

        // Worked trace with o-3 in service: the first o-3 push is handled and the repeat is not;
        // o-4 is handled both times; the empty oid produces nothing. That gives three results and
        // three paid broadcasts.
        pay("o-3")
        pay("o-3")
        pay("o-4")
        pay("o-4")
        pay("")
        // The listener list is global, so this listener is removed before the asserts.
        PayServiceProviderImpl.listeners -= listener

        val text = RuntimeEnvironment.getApplication().getString(com.didi.sdk.foundation.pay.R.string.has_paied)
        // o-4 is not the order in service, so it is not recorded and a repeat is handled again.
        assertEquals(listOf("o-3 true $text", "o-4 true $text", "o-4 true $text"), results)
        assertEquals(listOf("o-3", "o-4", "o-4"), paid.map { it.getStringExtra(PayPushDispatcher.EXTRA_OID) })
    }

    @Test
    fun dmcHandlerAddedByTheHostGetsOnlyItsType() {
        val got = mutableListOf<String?>()
        val handler = object : app.push.dispatch.MessageHandler<String> {
            // This handler claims only type 1234, so the 991010 push never reaches it.
            override fun getTargetMsgTypes() = intArrayOf(1234)
            override fun onReceived(dmcMsg: message.DmcMessage<String?>) {
                got += dmcMsg.data
            }
        }
        PushManager.getInstance().addResponseCallback(handler)
        dmc(1234, "\"first\"")
        dmc(991010, "\"other\"")
        // A DMC push arriving from the server also reaches the handler. After removal, the "third"
        // push is not recorded.
        fromServer(PushMessageType.kPushMessageTypeDmcMsgReq, """{"type":1234,"data":"second"}""".toByteArray())
        PushManager.getInstance().removeResponseCallback(handler)
        dmc(1234, "\"third\"")

        assertEquals(listOf("first", "second"), got)
    }

    @Test
    fun pushOfAnotherLinkMessageTypeIsNotDispatched() {
        val got = mutableListOf<String?>()
        val listener = object : PushMessage {
            override fun getMsgType() = 9
            override fun onMessageText(msg: String?) {
                got += msg
            }
        }
        DiPushCenter.registerMessageListener(listener)
        val req = CommonMsgReq.Builder().recommond_type(9).recommond_msg("m").build().toByteArray()
        // The link message type is shifted by one from the app push type, so the common request
        // inside is not dispatched to the type-9 listener.
        com.didi.sdk.tpush.contrl.TPushManager.getInstance()
            .onServerMessage(MsgType.kMsgTypeAppPushMessageReq.value + 1, envelope(PushMessageType.kPushMessageTypeCommonMsgReq, req))
        assertTrue(got.isEmpty())
        // The same payload sent as an HH common push does reach the listener registered with
        // DiPushCenter.
        fromServer(PushMessageType.kPushMessageTypeHhCommonMsgReq, req)
        DiPushCenter.unregisterMessageListener(listener)
        assertEquals(listOf<String?>("m"), got)
    }
}
