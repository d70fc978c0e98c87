/*
 * Checks service interfaces sent as HTTP through RpcServiceHolder's proxies to LocalBackend. Each
 * call gets a Result callback that records the value or the failure, and whether the success came
 * on the main thread. Result.await() idles the main looper until one of them is set. The backend
 * is reset before each test, so received() only holds this test's requests and a path with no
 * answer fails.
 */
package app.maptrack

import android.os.Looper
import app.risk.ocr.DoorGodRpcService
import app.rpc.FavoriteRpcService
import backend.LocalBackend
import com.didichuxing.foundation.rpc.RpcClient
import com.didichuxing.foundation.rpc.RpcRequest
import com.didichuxing.foundation.rpc.RpcResponse
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.JsonParser
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The declared RPC services, sent through RpcServiceHolder's proxies to the local backend. */
@RunWith(RobolectricTestRunner::class)
class RpcServiceHolderTest {

    /**
     * Collects one call's outcome; at most one of value and failure is expected to be set.
     */
    class Result<T> : RpcService.Callback<T> {
        var value: T? = null
        var failure: IOException? = null
        var onMain = false
        override fun onSuccess(value: T) {
            // Records the thread at delivery time, so the test can assert that success comes on
            // the main looper.
            onMain = Looper.myLooper() == Looper.getMainLooper()
            this.value = value
        }

        override fun onFailure(e: IOException) {
            failure = e
        }

        /**
         * Polls for up to 10 s and returns even on timeout, with both fields still null.
         */
        fun await(): Result<T> {
            val end = System.currentTimeMillis() + 10_000
            while (value == null && failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return this
        }
    }

    /**
     * A new holder per test, built on the Robolectric application.
     */
    private val holder = RpcServiceHolder(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        LocalBackend.start()
        // Without reset, an answer left by an earlier test would hide the 404 that
        // anErrorStatusReachesOnFailure relies on.
        LocalBackend.reset()
    }

    @Test
    fun favoriteUpdateIsPostedAsAFormUnderTheTypesPath() {
        LocalBackend.answer("/fav/update", """{"errno":0}""")
        val service = holder.createProxy(FavoriteRpcService::class.java, "https://map.example")
        val result = Result<String>()
        // The map is sent as a form body with POST, so {poi_id=p1} becomes "poi_id=p1".
        service.updateFavorite(mapOf("poi_id" to "p1"), result)
        assertEquals("""{"errno":0}""", result.await().value)
        assertTrue(result.onMain)
        val sent = LocalBackend.received().single { it.path == "/fav/update" }
        assertEquals("POST", sent.method)
        assertEquals("poi_id=p1", sent.body)
    }

    @Test
    fun doorGodSendsNamedBodyFieldsAsJsonAndTheQueryMap() {
        LocalBackend.answer("/sec/risk-gateway/common/risk_god_get_ocr_sdk", "ok")
        val service = holder.createProxy(DoorGodRpcService::class.java, "https://risk.example/")
        val result = Result<String>()
        // The named body fields go out as a JSON body and the map as the query; dataJson stays a
        // string, not a nested object.
        service.getOcrSdk("one", 3, "tok", "{}", mapOf("q" to 1), result)
        assertEquals("ok", result.await().value)
        val sent = LocalBackend.received().single { it.path.endsWith("risk_god_get_ocr_sdk") }
        assertEquals("q=1", sent.query)
        assertTrue(sent.headers["Content-Type"]!!.startsWith("application/json"))
        val body = JsonParser.parseString(sent.body).asJsonObject
        assertEquals(3, body["bizCode"].asInt)
        assertEquals("{}", body["dataJson"].asString)
    }

    @Test
    fun anErrorStatusReachesOnFailure() {
        // No answer is registered since reset(), so the backend replies 404 and onFailure is
        // called.
        val service = holder.createProxy(FavoriteRpcService::class.java, "https://map.example")
        val result = Result<String>()
        service.updateFavorite(mapOf("poi_id" to "p1"), result)
        assertTrue(result.await().failure!!.message!!.contains("404"))
        assertNull(result.value)
    }

    @Test
    fun clientsAndBodySerializer() {
        LocalBackend.answer("/ping", "pong")
        // The client registered for "http"; an empty name gives null.
        val client: RpcClient<RpcRequest, RpcResponse> = holder.getClient("http")!!
        // start() returns the backend's base URL and is called again here just to get it.
        val response = client.execute(RpcRequest(Request.Builder().url(LocalBackend.start() + "/ping").build()))
        assertEquals(200, response.code)
        assertEquals("pong", String(response.body))
        val none: RpcClient<RpcRequest, RpcResponse>? = holder.getClient("")
        assertNull(none)

        // The serializer writes only the values, in map order and without separators, so 1 and "x"
        // become 1"x".
        val joined = GsonBodySerializer().serialize(linkedMapOf("a" to 1, "b" to "x")).readBytes()
        assertEquals("1\"x\"", String(joined))
    }
}
