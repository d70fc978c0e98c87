/*
 * Loads HybridWebView pages in a Robolectric activity and drives the view's WebViewClient and
 * WebChromeClient by hand to check each step of the chain. A page counts as bound when a
 * registered offline module's origin_url covers it, and the scheme toggle lists the schemes that
 * may leave the page for the app. Requests reach the interceptor registry only for GET, the
 * interceptor added last answers, and hits and misses are recorded in runtimeInfo. Console
 * messages and HTTP errors go to the static WebEventDispatcher, and WebViewUtil tears the view
 * down.
 */
package norvitra

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import cn.WebViewUtil
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didichuxing.apollo.sdk.Apollo
import db.Response2
import delegate.WebDelegate
import dispatcher.WebEventDispatcher
import hybrid.download.ModuleInfo
import hybrid.webresource.WebResourceResponseAdapter
import norvitra.resource.Interceptor2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import web.HttpErrorResponse
import web.WebResourceRequest
import webview.HybridWebView

/** The web container's callback chain (ErrorViewClient, ResourceCacheInterceptor, SchemeInterceptor) as the WebView calls it. */
@RunWith(RobolectricTestRunner::class)
class WebChainTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The toggle is global, so it is cleared after each test.
     */
    @After
    fun clearToggles() = Apollo.clearToggle(SCHEME_TOGGLE)

    /** A container whose page, served by an offline module (so bound to the hybrid service), is loaded. */
    private fun container(host: String, page: String = "https://$host/appeal/index.html"): HybridWebView {
        Apollo.setToggle(SCHEME_TOGGLE, true, mapOf("scheme" to "driverapp://,weixin://"))
        // Registers the module appeal with an origin under the given host, so pages under that
        // origin count as bound.
        FusionEngine.twentysixgnadrpoaq().twentysixnisogycj().putModule(ModuleInfo.fromJson(
            JSONObject("""{"bundle_name":"appeal","origin_url":"https://$host/appeal","version":"3"}""")))
        return HybridWebView(activity).apply { loadUrl(page) }
    }

    /**
     * A hand-built request, so the method and main-frame flag can be set for each call.
     */
    private fun request(url: String, method: String = "GET", mainFrame: Boolean = false) =
        object : android.webkit.WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = method
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

    /**
     * Answers every request with a text/css body through interceptRequest and returns null from
     * intercept2.
     */
    private fun cssInterceptor(body: String) = object : Interceptor2 {
        @Suppress("OVERRIDE_DEPRECATION")
        override fun interceptRequest(view: HybridWebView?, resourceRequest: WebResourceRequest?): HttpErrorResponse =
            WebResourceResponseAdapter(WebResourceResponse("text/css", "utf-8", body.byteInputStream()))

        override fun intercept2(chain: Interceptor2.Chain): Response2? = null
    }

    @Test
    fun pageLoadReachesEachItemOfTheChain() {
        val page = "https://h5.load.example/appeal/index.html"
        Apollo.setToggle(SCHEME_TOGGLE, true, mapOf("scheme" to "driverapp://"))
        FusionEngine.twentysixgnadrpoaq().twentysixnisogycj().putModule(ModuleInfo.fromJson(
            JSONObject("""{"bundle_name":"appeal","origin_url":"https://h5.load.example/appeal","version":"3"}""")))
        val view = HybridWebView(activity)
        val loads = mutableListOf<String>()
        view.setExtraData("webDelegate", object : WebDelegate {
            override fun onLoadStart() { loads += "start" }
            override fun onLoadFinish(view: HybridWebView?) { loads += "finish" }
        })
        // Makes the shadow run the page start and finish callbacks on load.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks()
        view.loadUrl(page)
        // Runs the callbacks that loadUrl posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // ErrorViewClient: the DOM-loaded hook injected, progress shown then hidden, the host told.
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("whiteCheck.onDomContentLoaded()"))
        assertEquals(View.GONE, view.webIndicator.visibility)
        // distinct is used because these callbacks may fire more than once.
        assertEquals(listOf("start", "finish"), loads.distinct())
        // The page reports its DOM through the JS interface; the check a second after load finds content.
        (shadowOf(view).getJavascriptInterface("whiteCheck") as WhiteCheckUtil).onDomContentLoaded()
        val deadline = System.currentTimeMillis() + 5000
        // The white-screen check runs about a second after load, off the test thread, so the test
        // polls for up to 5 s until it reports.
        while (view.runtimeInfo.isWhiteScreen(view.originalUrl) == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(false, view.runtimeInfo.isWhiteScreen(view.originalUrl))

        // ResourceCacheInterceptor: a GET resource served by the registry's interceptor counts as a hit.
        view.interceptorRegistry.addInterceptor(cssInterceptor("body{}"))
        val client = shadowOf(view).webViewClient
        val css = client.shouldInterceptRequest(view, request("https://h5.load.example/appeal/a.css"))
        // The interceptor's body comes back, and the URL is counted as a cache hit.
        assertEquals("body{}", css!!.data.reader().readText())
        assertEquals(listOf("https://h5.load.example/appeal/a.css"), view.runtimeInfo.cacheHits)

        // SchemeInterceptor: a configured app scheme leaves the page for the app.
        assertTrue(client.shouldOverrideUrlLoading(view, request("driverapp://order/7", mainFrame = true)))
        assertEquals("driverapp://order/7", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun schemeDecisions() {
        val client = { v: HybridWebView -> shadowOf(v).webViewClient }
        val bound = container("h5.scheme.example")
        // An APK download opens in a browsable ACTION_VIEW; other downloads and plain pages load in place.
        assertTrue(client(bound).shouldOverrideUrlLoading(bound, "https://cdn.example/driver.apk"))
        val apk = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, apk.action)
        assertTrue(apk.hasCategory(Intent.CATEGORY_BROWSABLE))
        // A .zip is not handled like an .apk and loads in place, as does a page under the module's
        // origin.
        assertFalse(client(bound).shouldOverrideUrlLoading(bound, "https://cdn.example/logs.zip"))
        assertFalse(client(bound).shouldOverrideUrlLoading(bound, "https://h5.scheme.example/appeal/next.html"))
        assertTrue(client(bound).shouldOverrideUrlLoading(bound, "weixin://pay"))
        assertEquals("weixin://pay", shadowOf(activity).nextStartedActivity.dataString)
        // A page no offline module serves keeps even a configured scheme.
        val unbound = container("h5.scheme.example", page = "https://other.example/index.html")
        // other.example matches no module origin, so even a configured scheme stays in the WebView
        // and nothing is started.
        assertFalse(client(unbound).shouldOverrideUrlLoading(unbound, "driverapp://order/7"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun cacheAsksOnlyForGetRequestsAndKeepsTheLastAnswer() {
        val view = container("h5.cache.example")
        val client = shadowOf(view).webViewClient
        // With no interceptor yet the result is null, and the URL is recorded as a miss.
        assertNull(client.shouldInterceptRequest(view, request("https://h5.cache.example/a.js")))
        view.interceptorRegistry.addInterceptor(cssInterceptor("first"))
        view.interceptorRegistry.addInterceptor(cssInterceptor("second"))
        // A POST skips the interceptors and counts as a miss.
        assertNull(client.shouldInterceptRequest(view, request("https://h5.cache.example/b.js", method = "POST")))
        // The method check ignores case, and the interceptor added last answers.
        val answer = client.shouldInterceptRequest(view, request("https://h5.cache.example/c.css", method = "get"))
        assertEquals("second", answer!!.data.reader().readText())
        assertEquals(listOf("https://h5.cache.example/c.css"), view.runtimeInfo.cacheHits)
        assertEquals(setOf("https://h5.cache.example/a.js", "https://h5.cache.example/b.js"), view.runtimeInfo.cacheMisses.toSet())
    }

    @Test
    fun consoleMessagesAndHttpErrorsReachTheDispatcher() {
        val view = container("h5.errors.example")
        val seen = mutableListOf<String>()
        val listener = object : WebEventDispatcher.Listener {
            override fun onConsoleMessage(view: HybridWebView, message: IConsoleMessage) { seen += message.message() }
            override fun onHttpError(view: HybridWebView, request: WebResourceRequest, response: HttpErrorResponse) {
                seen += "${response.statusCode} ${request.url}"
            }
        }
        // The dispatcher is static, so the listener is removed in finally to keep it from seeing
        // other tests' events.
        WebEventDispatcher.addListener(listener)
        try {
            shadowOf(view).webChromeClient.onConsoleMessage(android.webkit.ConsoleMessage("boom", "app.js", 3, android.webkit.ConsoleMessage.MessageLevel.ERROR))
            val notFound = WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null)
            shadowOf(view).webViewClient.onReceivedHttpError(view, request("https://h5.errors.example/x.js"), notFound)
        } finally {
            WebEventDispatcher.removeListener(listener)
        }
        assertEquals(listOf("boom", "404 https://h5.errors.example/x.js"), seen)
    }

    @Test
    fun teardownPausesMediaDetachesAndReleases() {
        val view = container("h5.teardown.example")
        val parent = FrameLayout(activity).apply { addView(view) }
        // destroyFusionWebView returns true, pauses media by loading an av.pause() script URL,
        // removes the view from its parent and destroys it; a null view returns false.
        assertTrue(WebViewUtil.destroyFusionWebView(view))
        assertTrue(shadowOf(view).lastLoadedUrl.contains("av.pause()"))
        assertEquals(0, parent.childCount)
        assertTrue(shadowOf(view).wasDestroyCalled())
        assertFalse(WebViewUtil.destroyWebView(null))
    }

    private companion object {
        const val SCHEME_TOGGLE = "passenger_fusion_scheme_intent"
    }
}
