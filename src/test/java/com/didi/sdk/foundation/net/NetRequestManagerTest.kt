/*
 * Sends real requests through the shared NetRequestManager singleton to the local backend and
 * checks both ends: the parsed reply and the thread it arrives on, and the method, body and
 * headers the backend recorded. Each test registers an answer on LocalBackend, fires a request
 * with a Recorder callback, and polls with await until the callback fills in. Because the manager
 * is one instance for all tests, state changed on it, such as background mode, is switched back
 * within the same test. A final test checks URL building and the cases that make request return
 * null.
 */
package com.didi.sdk.foundation.net

import app.home.HomeUiHost.await
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.LocalBackend
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Requests through NetRequestManager as HHDriverApplication set it up, answered by the local backend. */
@RunWith(RobolectricTestRunner::class)
class NetRequestManagerTest {

    /**
     * Target type for the parsed reply; the JSON "data" object is read into this string map.
     */
    class Reply : BaseNetResponse() {
        var data: Map<String, String>? = null
    }

    /** Records what reached it, on the main thread. */
    class Recorder : NetRequestCallback<Reply> {
        /**
         * Stays null until onReceiveResponse runs, so tests poll on it to know the reply has
         * arrived.
         */
        var reply: Reply? = null
        var error: BaseNetResponse? = null
        var onMain = false
        override fun onReceiveResponse(url: String?, response: Reply?) {
            // Captured at delivery time, so the test can check after the fact that the reply was
            // posted to the main looper and not handed over on the network thread.
            onMain = Looper.myLooper() == Looper.getMainLooper()
            reply = response
        }

        override fun onReceiveError(url: String?, response: BaseNetResponse?) {
            error = response
        }
    }

    /**
     * One shared instance across all tests, which is why background mode is undone within the test
     * that sets it.
     */
    private val manager = NetRequestManager.getInstance()

    @Before
    fun setUp() {
        LocalBackend.start()
        // Runs after start on every test, so each test sets up its own answers before the request
        // goes out.
        LocalBackend.reset()
    }

    /**
     * Every request carries oid=42 plus a param whose value is the string "null"; the first test
     * shows that such a param never reaches the server.
     */
    private fun param(path: String, type: NetRequestType = NetRequestType.POST) = NetParam.Builder()
        .setBaseUrl("https://api.example/gulfstream/").setPath(path).setRequestType(type)
        .addParam("oid", "42").addParam("skipped", "null").build()

    @Test
    fun requestReachesTheServerAndParsesTheReplyOnTheMainThread() {
        LocalBackend.answer("/gulfstream/dUpdateDeparture", """{"errno":0,"errmsg":"ok","data":{"state":"moved"}}""")
        val cb = Recorder()
        // Background mode must be on before the request is built, so that the background header
        // asserted below is added; enterForeground then restores the shared manager.
        manager.enterBackground()
        // A non-null return is the request handle; null means the request was refused, as in
        // urlRules.
        assertTrue(manager.request(param("dUpdateDeparture"), cb) != null)
        await { cb.reply != null }
        manager.enterForeground()

        assertEquals("moved", cb.reply!!.data!!["state"])
        assertTrue(cb.onMain)
        val sent = LocalBackend.received().single { it.path == "/gulfstream/dUpdateDeparture" }
        assertEquals("POST", sent.method)
        // The body is form-encoded: "oid=42" is present, while the "skipped" param with value
        // "null" is dropped entirely.
        assertTrue(sent.body, sent.body.contains("oid=42") && !sent.body.contains("skipped"))
        assertTrue("common params", sent.body.contains(NetConstants.CommonParams.appVersion + "="))
        assertTrue(sent.headers.containsKey(NetConstants.HeaderParams.headerRid))
        // BackgroundNetInterceptor marks a request sent in background mode with the value "1"
        // under its header.
        assertEquals("1", sent.headers[BackgroundNetInterceptor.HEADER])
        // The call was traced by the listener installed on the client.
        await { ShadowLog.getLogsForTag("CallEventTracker").any { it.msg.contains("callEnd") } }
    }

    @Test
    fun postJsonSendsTheParamsAsJson() {
        LocalBackend.answer("/gulfstream/dJson", """{"errno":0}""")
        val cb = Recorder()
        manager.request(param("dJson", NetRequestType.POST_JSON), cb)
        await { cb.reply != null }
        val sent = LocalBackend.received().single { it.path == "/gulfstream/dJson" }
        // POST_JSON changes both the content type and the encoding, so the same oid param shows up
        // as a JSON field instead of "oid=42".
        assertTrue(sent.headers["Content-Type"]!!.startsWith("application/json"))
        assertEquals("42", JsonParser.parseString(sent.body).asJsonObject["oid"].asString)
    }

    @Test
    fun failingResponsesReachOnReceiveError() {
        // A 500 status is turned into a response whose errno is 500, while an unparseable 200 body
        // yields errno -1; neither case fills reply.
        LocalBackend.handle("/gulfstream/dFail") { LocalBackend.Answer.json(500, "{}") }
        LocalBackend.answer("/gulfstream/dBroken", "{not json")
        val failed = Recorder()
        val broken = Recorder()
        manager.request(param("dFail"), failed)
        manager.request(param("dBroken"), broken)
        await { failed.error != null && broken.error != null }
        assertEquals(500, failed.error!!.errno)
        assertEquals(-1, broken.error!!.errno)
        assertNull(failed.reply)
        assertNull(broken.reply)
    }

    @Test
    fun destroyedLifecycleCancelsTheRequestAndDropsTheReply() {
        // The handler holds the reply for 300 ms, leaving time to destroy the lifecycle while the
        // call is still in flight.
        LocalBackend.handle("/gulfstream/dSlow") { Thread.sleep(300); LocalBackend.Answer.json(200, """{"errno":0}""") }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // The owner must be active before the request is bound to it; moving to DESTROYED is what
        // triggers the cancel.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val cb = Recorder()
        val p = param("dSlow")
        val handle = manager.requestWithLifecycle(owner.lifecycle, p, cb)
        // The handle returned is also written to the param's requestTag, so the same object
        // identifies the call in both places.
        assertEquals(handle, p.requestTag)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // The handle is the underlying okhttp3 Call, and cancellation is observed on it directly.
        await { (handle as okhttp3.Call).isCanceled() }
        // Sleeping 500 ms, longer than the 300 ms delay, and then draining the main looper gives
        // any late reply every chance to be delivered; both fields staying null shows the callback
        // was dropped.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(cb.reply)
        assertNull(cb.error)
    }

    @Test
    fun urlRules() {
        // buildUrl concatenates base URL and path, and an empty path leaves the base URL
        // unchanged.
        assertEquals("https://api.example/gulfstream/dX", manager.buildUrl(param("dX")))
        assertEquals("https://api.example/gulfstream/", manager.buildUrl(param("")))
        assertEquals("https://h.example/a", NetRequestManager.formatUrl("http://h.example/a"))
        assertEquals("https://h.example/a", NetRequestManager.formatUrl("h.example/a"))
        assertEquals("", NetRequestManager.formatUrl(null))
        // A param without a base URL takes the app's first host; one with an empty base URL is refused.
        assertEquals(NetSpiDepsApi.getHosts()!!.first(), NetParam.Builder().build().baseUrl)
        assertNull(manager.request(NetParam.Builder().setBaseUrl("").setPath("dX").build(), Recorder()))
        // requestWithNewClient returns null here even for a param that request accepts.
        assertNull(manager.requestWithNewClient(param("dX"), Recorder()))
    }
}
