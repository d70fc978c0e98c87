/*
 * Covers the process-wide login registries: ThirdPartyLoginManager's providers and track listener,
 * ListenerManager's login listeners, and the LoginMock switch that decides what
 * OneLoginFacade.getNetBiz returns. These registries are global and outlive any one test. So every
 * provider added through add is remembered in added and removed in tearDown, the track listener is
 * put back in a finally block, and the mock is switched off after each test. The tests drive
 * providers by calling the base class's onLoginSuccess and onLoginFailure directly, with no real
 * third-party SDK involved.
 */
package com.didi.sdk.foundation.passport

import android.app.Activity
import android.content.Intent
import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager
import com.didi.thirdpartylogin.base.ThirdPartyLoginTrackListener
import com.didi.thirdpartylogin.base.ThirdTrackUtil
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import com.didi.unifylogin.api.OneLoginFacade
import com.didi.unifylogin.base.api.ILoginNetBiz
import com.didi.unifylogin.listener.ListenerManager
import com.didi.unifylogin.listener.LoginListeners
import com.didi.unifylogin.mock.LoginMock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Rules of the login registries: third-party providers, login listeners, the mock switch. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    /**
     * Minimal provider: key doubles as name, and login only stores the listener in the base
     * class's listener field so the test can complete it by hand.
     */
    class Provider(private val key: String, private val enabled: Boolean) : AbsThirdPartyLoginBase("app") {
        override fun login(activity: Activity?, loginListener: ThirdPartyLoginListener?) {
            listener = loginListener
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
        override fun getKey() = key
        override fun getName() = key
        override fun isEnabled() = enabled
    }

    /**
     * Records each outcome as a string, such as "ok code-1", so the order and the count of
     * deliveries can be compared as a list.
     */
    class Results : ThirdPartyLoginListener {
        val got = mutableListOf<String>()
        override fun onResult(resp: ThirdPartyLoginResp?) = Unit
        override fun onSuccess(code: String?, extraInfo: String?) {
            got += "ok $code"
        }

        override fun onFailure(e: Exception?) {
            got += "fail ${e?.message}"
        }
    }

    /**
     * Every provider registered through add, kept so tearDown can take exactly those back out of
     * the global manager.
     */
    private val added = mutableListOf<AbsThirdPartyLoginBase>()

    private fun add(key: String, enabled: Boolean) = Provider(key, enabled).also {
        added += it
        ThirdPartyLoginManager.addThirdPartyLogin(it)
    }

    @After
    fun tearDown() {
        // Undoes the global changes of every test: added providers, the mock net biz and the mock
        // switch.
        added.forEach { ThirdPartyLoginManager.removeThirdPartyLogin(it) }
        LoginMock.setNetBiz(null)
        LoginMock.mockEnabled = false
    }

    @Test
    fun providerDeliversOnlyItsFirstResult() {
        val results = Results()
        val provider = add("wx", true)
        // After the first success, the later failure and success on the same login are ignored, so
        // only "ok code-1" is recorded.
        provider.login(null, results)
        provider.onLoginSuccess("code-1", null)
        provider.onLoginFailure(Exception("late"))
        provider.onLoginSuccess("code-2", null)
        assertEquals(listOf("ok code-1"), results.got)

        // A fresh login call re-arms the provider; a null exception then shows up as "fail null".
        provider.login(null, results)
        provider.onLoginFailure(null)
        assertEquals(listOf("ok code-1", "fail null"), results.got)
    }

    @Test
    fun providersAreFoundAndKeptByTheirEnabledState() {
        // Two providers share the key "wx" and only the second is enabled, while "qq" exists only
        // disabled. The search returns the enabled "wx" and null for "qq" and for an empty key.
        val off = add("wx", false)
        val on = add("wx", true)
        val offOnly = add("qq", false)
        assertSame(on, ThirdPartyLoginManager.findThirdPartyLogin("wx"))
        assertNull(ThirdPartyLoginManager.findThirdPartyLogin("qq"))
        assertNull(ThirdPartyLoginManager.findThirdPartyLogin(""))
        assertTrue(ThirdPartyLoginManager.hasEnabledLogin())

        // Afterwards only enabled providers remain: the disabled "wx" and "qq" are both gone.
        ThirdPartyLoginManager.removeDisabledLogins()
        val left = ThirdPartyLoginManager.getLogins()
        assertTrue(on in left && off !in left && offOnly !in left)
    }

    @Test
    fun trackReportDropsEmptyParamsAndCompletesAfterTracking() {
        val calls = mutableListOf<String>()
        val done = CountDownLatch(1)
        val before = ThirdPartyLoginManager.getTrackListener()
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun onEvent(eventId: String?, login: AbsThirdPartyLoginBase?) = Unit
            override fun onTrack(login: AbsThirdPartyLoginBase?, event: String?, source: String?, params: MutableMap<String, Any>?) {
                calls += "track $event $source $params"
            }

            override fun onTrackComplete(login: AbsThirdPartyLoginBase?, event: String?, params: MutableMap<String, Any>?) {
                calls += "complete $event"
                done.countDown()
            }
        })
        try {
            // A report with an empty event produces no track call at all, so the expected list
            // below holds only the "ev" entries.
            ThirdTrackUtil("", "page").report(add("wx", true))
            // Params with an empty key or a null value are dropped, leaving {b=2} in the track
            // call.
            ThirdTrackUtil("ev", "page").addParam("", 1).addParam("a", null).addParam("b", 2).report(add("wx", true))
            // onTrackComplete may come after report returns, so the latch waits for it up to 5
            // seconds before the list is compared.
            assertTrue(done.await(5, TimeUnit.SECONDS))
            assertEquals(listOf("track ev page {b=2}", "complete ev"), calls)
        } finally {
            // The original track listener goes back even when an assertion fails, since the
            // manager is shared with other tests.
            ThirdPartyLoginManager.setTrackListener(before)
        }
    }

    @Test
    fun loginListenersAreKeptPerAddAndRemovedOneAtATime() {
        val told = mutableListOf<String>()
        val listener = LoginListeners.LoginListener { uid, _ -> told += uid }
        ListenerManager.addLoginListener(listener)
        // The same listener is added twice and removed once, and one copy still receives
        // onSuccess. The registry keeps one entry per add, not a set.
        ListenerManager.addLoginListener(listener)
        ListenerManager.removeLoginListener(listener)
        ListenerManager.getLoginListeners().filter { it === listener }.forEach { it.onSuccess("7", "tk") }
        assertEquals(listOf("7"), told)
        ListenerManager.removeLoginListener(listener)
        // Removing more times than the listener was added is allowed and leaves no copy behind.
        ListenerManager.removeLoginListener(listener)
        assertFalse(listener in ListenerManager.getLoginListeners())
    }

    @Test
    fun mockNetBizServesOnlyWhileItsSwitchIsOn() {
        val mock = object : ILoginNetBiz {}
        assertFalse(LoginMock.mockEnabled)
        // Setting the mock alone does not turn the switch on, so getNetBiz still returns null.
        // Only with mockEnabled true is the mock served.
        LoginMock.setNetBiz(mock)
        assertFalse(LoginMock.mockEnabled)
        assertNull(OneLoginFacade.getNetBiz())
        LoginMock.mockEnabled = true
        assertSame(mock, OneLoginFacade.getNetBiz())
    }
}
