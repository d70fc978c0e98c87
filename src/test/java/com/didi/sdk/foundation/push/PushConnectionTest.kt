/*
 * Exercises the push link after PushTestSupport.signIn. It checks which link statuses are asked of
 * PushConnService through started-service intents, and the foreground notification text the
 * service shows for each status. It also checks how server result codes from TPushManager lead to
 * a reconnect, a logout broadcast or no service start, and what city fields outgoing messages
 * carry. Broadcasts are collected by receivers created when the test instance is built. The link
 * must be down before each sign-in, and release disconnects it and clears push options afterwards.
 */
package com.didi.sdk.foundation.push

import android.content.Intent
import app.push.dispatch.PushManager
import app.push.dispatch.PushOptions
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.contrl.TPushManager
import com.squareup.wire.Wire
import dispatch.PushDetails
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The push link: started at sign-in, its server answers, its notification, what it sends. */
@RunWith(RobolectricTestRunner::class)
class PushConnectionTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lists filled as matching broadcasts arrive; created per test instance, so their counts start
     * at zero for each test.
     */
    private val offline = PushTestSupport.receive("action_link_state_offline")
    private val online = PushTestSupport.receive("action_link_state_online")
    private val logout = PushTestSupport.receive(SpiDepsApi.ACTION_LOGOUT)

    @Before
    fun signIn() {
        // Precondition: release from the previous test must have left the link down, or the
        // sign-in checks below would mean nothing.
        assertFalse(PushManager.getInstance().isConnected)
        PushTestSupport.signIn()
    }

    @After
    fun release() {
        // Options are reset to no server details, so a custom offline text set in one test does
        // not reach the next.
        PushManager.getInstance().setOptions(PushOptions(null))
        PushTestSupport.release()
    }

    /** The link states asked of the connection service since the last call. */
    private fun statuses(): List<Int> = generateSequence { shadowOf(app).nextStartedService }
        .map { it.getIntExtra("push_conn_status", -9) }.toList()

    /** Runs the connection service as Android would for a start asking status; its notification's text. */
    private fun notificationFor(status: Int): String {
        val intent = Intent(app, PushConnService::class.java).putExtra("push_conn_status", status)
        // Builds and starts the service the way the system would, with flags 0 and start id 1, so
        // it picks up the status extra from the intent.
        val service = Robolectric.buildService(PushConnService::class.java, intent).create().startCommand(0, 1).get()
        // Lets the service's posted work run before its notification is read.
        PushTestSupport.idle()
        return shadowOf(shadowOf(service).lastForegroundNotification).contentText.toString()
    }

    @Test
    fun signInConnectsTheLinkAndTheServiceShowsItConnected() {
        assertTrue(PushManager.getInstance().isConnected)
        // Sign-in asks status 0 and then 1, in that order.
        assertEquals(listOf(0, 1), statuses())
        assertEquals(app.getString(R.string.push_notification_connected_content), notificationFor(1))
        assertEquals(1, online.size)
    }

    @Test
    fun notificationShowsTheLinkStateAndServerTexts() {
        TPushManager.getInstance().disconnect()
        // After a disconnect, status -1 shows the offline text.
        assertEquals(app.getString(R.string.push_notification_offline_content), notificationFor(-1))
        // Connected is asked while the link is down: the live state wins.
        assertEquals(app.getString(R.string.push_notification_connecting_content), notificationFor(1))
        // By this point two offline broadcasts have been counted.
        assertEquals(2, offline.size)

        // A server-provided offline text replaces the resource text for status -1.
        PushManager.getInstance().setOptions(PushOptions(PushDetails(PushDetails.Content().apply { offlineText = "Off duty" })))
        assertEquals("Off duty", notificationFor(-1))
    }

    @Test
    fun failureCodesReconnect() {
        // Drains the statuses from sign-in, so only those caused by the result code are compared.
        statuses()
        // Code -19 reconnects: the link is up again, 0 and then 1 are asked again, and no logout
        // is broadcast.
        TPushManager.getInstance().onServerResult(-19)
        assertTrue(PushManager.getInstance().isConnected)
        assertEquals(listOf(0, 1), statuses())
        assertTrue(logout.isEmpty())
    }

    @Test
    fun ticketExpiredLogsOut() {
        // Code 110 broadcasts a logout carrying the ticket-expired text and logout scene 3.
        TPushManager.getInstance().onServerResult(110)
        PushTestSupport.idle()
        assertEquals(1, logout.size)
        assertEquals(app.getString(R.string.driver_sdk_ticket_expired), logout[0].getStringExtra("login_out_text"))
        assertEquals(3, logout[0].getIntExtra("logout_scene", 0))
    }

    @Test
    fun kickOffReconnectsASignedInDriverAndLogsOutOtherwise() {
        // Code 130 with a signed-in driver reconnects without logging out. After the session is
        // cleared, code -21 broadcasts one logout.
        TPushManager.getInstance().onServerResult(130)
        PushTestSupport.idle()
        assertTrue(PushManager.getInstance().isConnected)
        assertTrue(logout.isEmpty())

        UserSession.getInstance().update(null, null)
        TPushManager.getInstance().onServerResult(-21)
        PushTestSupport.idle()
        assertEquals(1, logout.size)
    }

    @Test
    fun unknownCodeChangesNothing() {
        statuses()
        // After code 999 the manager reports not connected, and no service start is asked.
        TPushManager.getInstance().onServerResult(999)
        assertFalse(PushManager.getInstance().isConnected)
        assertEquals(emptyList<Int>(), statuses())
    }

    @Test
    fun sentMessagesCarryTheCityUnlessTheyNameOne() {
        val sent = mutableListOf<BinaryMsg>()
        // Outgoing messages are looped back to this listener, which decodes them so their city
        // fields can be inspected.
        val echo = object : AbsPushRcvDataListener() {
            override fun onReceive(msgType: Int, data: ByteArray) {
                sent += Wire().parseFrom(data, BinaryMsg::class.java)
            }
        }
        PushManager.getInstance().registerPushListener(echo)
        val msg = BinaryMsg.Builder().type(PushMessageType.kPushMessageTypeCommonMsgReq.value).payload(ByteString.EMPTY).build()

        LocationProvider.getInstance().updateCity("52", "Lima")
        // Worked trace with city "52": a message with no city gets 52 in both fields; one naming
        // city 9 keeps 9 and gets no location_cityid; raw bytes are stamped with 52 as well; after
        // the city is cleared to "", raw bytes get no city at all.
        val first = PushManager.getInstance().sendBinaryMessage(1, msg)
        val second = PushManager.getInstance().sendBinaryMessage(1, BinaryMsg.Builder(msg).city_id(9L).build())
        PushManager.getInstance().sendRawBytes(1, msg.toByteArray())
        // Clears the global city before the last send and leaves it cleared for later tests.
        LocationProvider.getInstance().updateCity("", "")
        PushManager.getInstance().sendRawBytes(1, msg.toByteArray())
        PushManager.getInstance().unregisterPushListener(echo)

        assertEquals(listOf(52L, 9L, 52L, null), sent.map { it.city_id })
        assertEquals(listOf("52", null, "52", null), sent.map { it.location_cityid })
        assertEquals(Locale.getDefault().country, sent[0].location_country)
        // sendBinaryMessage returns a BigInteger id that grows by one per send.
        assertEquals(first.add(java.math.BigInteger.ONE), second)
    }
}
