/*
 * Checks how WebUtils rewrites H5 URLs and bridge parameters under remote toggles that carry JSON
 * config, and also checks load reporting and two web helpers. Each test sets toggles, calls the
 * singleton and compares the output. A location set before each test supplies the lat and lng
 * values. All three toggles are cleared after each test, since toggle state outlives it.
 */
package com.didi.sdk.foundation.hybrid

import android.app.Activity
import app.webutil.appendUA
import app.webutil.getMD5Key
import com.didi.sdk.business.api.LocationProvider
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import webview.HybridWebView

/** H5 URL and bridge-parameter rewriting from the Apollo toggles that WebUtils listens to from the start. */
@RunWith(RobolectricTestRunner::class)
class WebUtilsTest {

    @Before
    fun locate() = LocationProvider.getInstance().updateLocation(30.5, 114.25)

    @After
    fun clearToggles() = listOf(URL_TOGGLE, BRIDGE_TOGGLE, REPORT_TOGGLE).forEach(Apollo::clearToggle)

    private fun urlConfig(json: String) = Apollo.setToggle(URL_TOGGLE, true, mapOf("config" to json))

    @Test
    fun urlToggleRewritesH5Urls() {
        val url = "https://h5.example.com/wallet?token=t1&a=1"
        // With no config, the very same String instance comes back.
        assertSame(url, WebUtils.instance.rewriteUrl(url))
        urlConfig("""{"h5.example.com/wallet":{"removeParams":["token"],"addParams":["lat","lng","city"]}}""")
        // token is removed and lat and lng are appended from the location; city is asked for but
        // does not appear in the result.
        assertEquals("https://h5.example.com/wallet?a=1&lat=30.5&lng=114.25", WebUtils.instance.rewriteUrl(url))
        Apollo.setToggle(URL_TOGGLE, false, null)
        // Turning the toggle off brings back pass-through.
        assertEquals(url, WebUtils.instance.rewriteUrl(url))
    }

    @Test
    fun urlConfigMatchesPathThenHostThenStar() {
        // Only the most specific matching entry applies, with no merging. /a removes x but keeps y
        // and adds no lat. /b falls to the host entry and removes y. Another host uses "*" and
        // adds lat.
        urlConfig("""{"h5.example.com/a":{"removeParams":["x"]},"h5.example.com":{"removeParams":["y"]},"*":{"addParams":["lat"]}}""")
        assertEquals("https://h5.example.com/a?y=2", WebUtils.instance.rewriteUrl("https://h5.example.com/a?x=1&y=2"))
        assertEquals("https://h5.example.com/b?x=1", WebUtils.instance.rewriteUrl("https://h5.example.com/b?x=1&y=2"))
        assertEquals("https://other.example/?x=1&lat=30.5", WebUtils.instance.rewriteUrl("https://other.example/?x=1"))
        // A parameter the URL already has is kept as it is; a non-network URL is left alone.
        assertEquals("https://other.example/?lat=1", WebUtils.instance.rewriteUrl("https://other.example/?lat=1"))
        assertEquals("file:///a.html?x=1", WebUtils.instance.rewriteUrl("file:///a.html?x=1"))
    }

    @Test
    fun bridgeToggleResetsRemovedParamsAndSetsLocation() {
        val params = hashMapOf<String, Any?>("phone" to "138", "age" to 3, "price" to 2.5, "flag" to true, "lat" to 0, "keep" to "k")
        // With no bridge toggle, the map comes back unchanged.
        assertEquals(params.toMap(), WebUtils.instance.handleParams(HashMap(params)))
        Apollo.setToggle(BRIDGE_TOGGLE, true, mapOf("config" to """{"removeParams":["phone","age","price","flag"],"addParams":["lat","lng"]}"""))
        // WebUtils reloads both configs when its URL toggle changes, as a toggle fetch changes them together.
        Apollo.setToggle(URL_TOGGLE, false, null)
        val handled = WebUtils.instance.handleParams(params)
        // Removed values are blanked by type: String becomes "", Int and Double both become Int 0,
        // and Boolean becomes null. Added keys overwrite existing ones, so lat 0 becomes the
        // string "30.5", while keep is untouched.
        assertEquals(mapOf("phone" to "", "age" to 0, "price" to 0, "flag" to null, "lat" to "30.5", "lng" to "114.25", "keep" to "k"), handled)
    }

    @Test
    fun h5LoadsAreReportedWhileTheToggleIsOn() {
        WebUtils.reportHasLoad("https://h5.example.com/wallet?a=1&b=2")
        // With the toggle off, nothing is logged.
        assertTrue(ShadowLog.getLogsForTag("Omega").isEmpty())
        Apollo.setToggle(REPORT_TOGGLE, true, null)
        WebUtils.reportPreLoad("https://h5.example.com/wallet?a=1&b=2")
        WebUtils.reportHasLoad("file:///local.html")
        // Exactly one report is logged, for the preload (type=1) of the network URL; the file URL
        // load is not reported. config lists the query keys, a and b.
        val report = ShadowLog.getLogsForTag("Omega").single().msg
        listOf("type=1", "host=h5.example.com", "path=/wallet", "config=a,b").forEach { assertTrue(report, report.contains(it)) }
    }

    @Test
    fun webHelpersKeyHtmlWithoutQueryAndAppendTheUaOnce() {
        // HTML keys ignore the query, while other resources keep the query in the key.
        assertEquals("https://h5.example.com/p.html".getMD5Key(), "https://h5.example.com/p.html?t=1".getMD5Key())
        assertNotEquals("https://h5.example.com/a.js?v=1".getMD5Key(), "https://h5.example.com/a.js?v=2".getMD5Key())
        val view = HybridWebView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.appendUA("FusionKit/2.0.0")
        view.appendUA("Driver/1")
        val ua = view.webSettings.userAgentString
        // The number of split pieces minus one gives the number of occurrences: the first suffix
        // appears once, and the next one is appended after a space.
        assertEquals(1, ua.split("FusionKit/2.0.0").size - 1)
        assertTrue(ua.endsWith(" Driver/1"))
    }

    private companion object {
        const val URL_TOGGLE = "hhdriver_h5_params_config"
        const val BRIDGE_TOGGLE = "hhdriver_h5_bridge_params"
        const val REPORT_TOGGLE = "hhdriver_h5_common_params_report"
    }
}
