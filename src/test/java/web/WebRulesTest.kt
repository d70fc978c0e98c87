/*
 * Checks the rules behind the web screens: UrlTrie's exact key lookups and module-by-prefix
 * lookups, ModuleInfo parsed from JSON, WebUtils' host whitelist and size formatting, and
 * BridgeResponse's JSON envelope. Each test builds its own inputs. module() makes a ModuleInfo
 * with version 2 and a download URL named after the bundle.
 */
package web

import android.app.Activity
import android.webkit.WebView
import appeal.BridgeResponse
import feedback.WebUtils
import hybrid.download.ModuleInfo
import hybrid.download.UrlTrie
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules under the web parts: offline-module trie, feedback host whitelist and sizes, bridge responses. */
@RunWith(RobolectricTestRunner::class)
class WebRulesTest {

    private fun module(name: String, url: String) =
        ModuleInfo.fromJson(JSONObject("""{"bundle_name":"$name","origin_url":"$url","version":"2","download_url":"https://cdn.example/$name.zip"}"""))

    @Test
    fun trieFindsKeysAndTheModuleServingAPage() {
        val trie = UrlTrie()
        // Two keys whose paths differ only by a repeated "app" segment; each is found only by its
        // own path.
        trie.putKey("https://h5.example/app/app/index.html", "twice")
        trie.putKey("https://h5.example/app/index.html", "once")
        assertEquals("twice", trie.findKey("https://h5.example/app/app/index.html"))
        // The query string is ignored when matching a key.
        assertEquals("once", trie.findKey("https://h5.example/app/index.html?x=1"))
        // findKey needs an exact match, so these give null: a prefix of a key, a different scheme,
        // and a path running past a key.
        assertNull(trie.findKey("https://h5.example/app"))
        assertNull(trie.findKey("http://h5.example/app/index.html"))
        assertNull(trie.findKey("https://h5.example/app/index.html/more"))
        // A longer path can become a key of its own, below an existing one.
        trie.putKey("https://h5.example/app/index.html/more", "deeper")
        assertEquals("deeper", trie.findKey("https://h5.example/app/index.html/more"))

        val wallet = module("wallet", "https://h5.example/wallet")
        trie.putInfo(wallet.originUrl, wallet)
        // A second module for the same origin does not replace the first: findInfo still returns
        // the wallet object itself.
        trie.putInfo(wallet.originUrl, module("other", wallet.originUrl))
        // findInfo matches by prefix, so any page under the module's origin path returns that
        // module.
        assertSame(wallet, trie.findInfo("https://h5.example/wallet/pages/pay.html"))
        assertNull(trie.findInfo("https://h5.example/shop/index.html"))
    }

    @Test
    fun moduleInfoFromJson() {
        val wallet = module("wallet", "https://h5.example/wallet")
        // zipName joins bundle_name and version with an underscore: "wallet" and "2" give
        // "wallet_2.zip".
        assertEquals("wallet_2.zip", wallet.zipName)
        assertTrue(wallet.isValid)
        // JSON without bundle_name gives null rather than a partly filled module.
        assertNull(ModuleInfo.fromJson(JSONObject("""{"origin_url":"https://h5.example/x"}""")))
        // State 2 counts as a pending preload, but not once the version is REMOVED_VERSION.
        wallet.state = 2
        assertTrue(wallet.isPreloadPending)
        wallet.version = ModuleInfo.REMOVED_VERSION
        assertFalse(wallet.isPreloadPending)
    }

    @Test
    fun feedbackPagesMustComeFromWhitelistedHosts() {
        assertTrue(WebUtils.isDomainAllowed("https://site-a.example/feedback"))
        // Host matching ignores case and accepts subdomains, and a URL without a scheme is still
        // judged by its host.
        assertTrue(WebUtils.isDomainAllowed("https://M.Site-A.example/feedback"))
        assertTrue(WebUtils.isDomainAllowed("render.alipay.com/x"))
        // Refused: a host that only ends with an allowed name's text, with no dot before it, and a
        // host not on the list.
        assertFalse(WebUtils.isDomainAllowed("https://xsite-a.example/"))
        assertFalse(WebUtils.isDomainAllowed("https://site-b.example/"))
        assertFalse(WebUtils.isDomainAllowed(null))
        // WebView needs an Activity context, so Robolectric builds and sets one up.
        val view = WebView(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertFalse(WebUtils.isWebViewUrlValid(null))
        view.loadUrl("https://common.site-b.example/help")
        // isWebViewUrlValid judges the URL the view has loaded, and it accepts this subdomain of
        // site-b.example although isDomainAllowed refuses site-b.example itself.
        assertTrue(WebUtils.isWebViewUrlValid(view))
    }

    @Test
    fun fileSizesStepBy1024() {
        // Below 1024 bytes the count is shown whole with B. Above that it uses the next unit with
        // two decimals: 1536/1024 gives 1.50KB, and 1048576 is 1024x1024, which gives 1.00MB.
        assertEquals("1023B", WebUtils.formatFileSize(1023))
        assertEquals("1.50KB", WebUtils.formatFileSize(1536))
        assertEquals("1.00MB", WebUtils.formatFileSize(1048576))
        // 2.675 x 1024³ truncates to 2872296243 bytes, just under 2.675 GB. The added byte lifts
        // it just above, so two-decimal rounding gives 2.68.
        assertEquals("2.68GB", WebUtils.formatFileSize((2.675 * 1024 * 1024 * 1024).toLong() + 1))
    }

    @Test
    fun bridgeResponseJson() {
        // A response given only a name must default to code 1000, message "SUCCESS" and an empty
        // result object, which getString renders as "{}".
        val empty = JSONObject(BridgeResponse("getAppealInfo").build().jsonString)
        assertEquals(1000, empty.getInt("code"))
        assertEquals("SUCCESS", empty.getString("message"))
        assertEquals("{}", empty.getString("result"))
        // putResult calls chain and nest. A map becomes an object and a list becomes an array
        // inside result.
        val failed = BridgeResponse("submitAppeal", BridgeResponse.CODE_1002, "no photo")
            .putResult("appeal", mapOf("id" to 7, "photos" to listOf("a.jpg", "b.jpg")))
            .putResult("done", false)
            .build()
        val json = JSONObject(failed.jsonString)
        assertEquals(1002, json.getInt("code"))
        val result = json.getJSONObject("result")
        assertEquals(7, result.getJSONObject("appeal").getInt("id"))
        assertEquals("b.jpg", result.getJSONObject("appeal").getJSONArray("photos").getString(1))
        assertFalse(result.getBoolean("done"))
    }
}
