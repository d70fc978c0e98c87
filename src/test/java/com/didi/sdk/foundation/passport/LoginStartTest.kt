/*
 * Checks the login-related wiring the app's start leaves in place, with no extra setup beyond what
 * each test does itself. The login SDK's providers must be the app's own singletons, and sign-in
 * and sign-out callbacks must reach the token store, UserSession and LoginState listeners. It also
 * covers the one-key provider, the safety SDK configuration, law submission and the sign-agreement
 * request, which is answered by LocalBackend. Tests that change shared state, such as session,
 * location or listeners, reset it at their end.
 */
package com.didi.sdk.foundation.passport

import app.home.HomeUiHost.await
import android.app.Application
import org.robolectric.RuntimeEnvironment
import backend.LocalBackend
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.LoginState
import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.thirdpartylogin.base.ThirdPartyConstants
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import com.didi.unifylogin.listener.ListenerManager
import com.peltelin.driver.R
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import passport.law.LoginLaws
import safetysdk.SafetyApi

/** The login parts as HHDriverApplication starts them. */
@RunWith(RobolectricTestRunner::class)
class LoginStartTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun loginSdkGetsTheAppsServicesFromThePassportProviders() {
        // OneLoginFacade hands out the very instances the app uses, not copies, which is why
        // assertSame is used.
        assertSame(LocationProvider.getInstance(), OneLoginFacade.getProvider(LocationProvider::class.java))
        assertSame(LogManager.getInstance(), OneLoginFacade.getProvider(LogManager::class.java))
        assertSame(PayConfigProvider.getInstance(), OneLoginFacade.getProvider(PayConfigProvider::class.java))
        assertSame(ToastService.getInstance(), OneLoginFacade.getProvider(ToastService::class.java))
        assertSame(UrlRouter.getInstance(), OneLoginFacade.getProvider(UrlRouter::class.java))
    }

    @Test
    fun sdkSignInAndOutReachTheSessionAndItsListeners() {
        val told = mutableListOf<Boolean>()
        val listener = LoginState.LoginListener { told += it }
        LoginState.addListener(listener)
        try {
            // LoginState.addListener does not add to ListenerManager's list: after it, the count
            // is still the single listener registered at start.
            assertEquals("one app start, one listener", 1, ListenerManager.getLoginListeners().size)
            // Running that listener's onSuccess with uid "7" and token "tk" fills both the SDK
            // store and UserSession.
            ListenerManager.getLoginListeners().forEach { it.onSuccess("7", "tk") }
            assertEquals("tk", OneLoginFacade.getStore().token)
            assertEquals("7", UserSession.getInstance().uid)
            // Logout listeners notify the LoginState listener with false after the earlier true,
            // and they clear the stored token to "".
            ListenerManager.getLoginOutListeners().forEach { it.onSuccess() }
            assertEquals(listOf(true, false), told)
            assertEquals("", OneLoginFacade.getStore().token)
        } finally {
            LoginState.removeListener(listener)
            // Clears uid and token so later tests start signed out.
            UserSession.getInstance().update(null, null)
        }
    }

    @Test
    fun oneKeyLoginFailsOnceAndIsLoggedAndTracked() {
        val failures = mutableListOf<Exception?>()
        // The provider under the one-key constant is registered at start; found here by key rather
        // than created.
        val login = ThirdPartyLoginManager.findThirdPartyLogin(ThirdPartyConstants.clProvider)
        login.login(null, object : ThirdPartyLoginListener {
            override fun onResult(resp: ThirdPartyLoginResp?) = Unit
            override fun onSuccess(code: String?, extraInfo: String?) = throw AssertionError("signed in")
            override fun onFailure(e: Exception?) {
                failures += e
            }
        })
        // The failure is delivered synchronously and exactly once before login returns; onSuccess
        // would fail the test.
        assertEquals(1, failures.size)
        assertTrue(ShadowLog.getLogsForTag("Passport").any { it.msg.startsWith("oneKeyCL") })
        // The tracking log may be written later than the Passport log, so it is awaited instead of
        // asserted directly.
        await { ShadowLog.getLogsForTag("Omega").any { "pub_pas_one_click_login_token_wrg_sw" in it.msg && "oneKeyCL" in it.msg } }
    }

    @Test
    fun safetySdkStartsInHhStyleWithTheDriversPlaceAndOpensItsLinks() {
        assertEquals(4, SafetyApi.getStyle())
        assertEquals(app.getString(R.string.hh_camera_permission_tips_window_content), SafetyApi.getCameraTips())
        // SafetyApi's location provider reads the current location live, so an update is visible
        // at once; 0.0, 0.0 is written back at the end.
        LocationProvider.getInstance().updateLocation(30.5, 114.3)
        assertEquals(30.5, SafetyApi.getLocationProvider().lat, 0.0)
        assertEquals(114.3, SafetyApi.getLocationProvider().lng, 0.0)
        // A URL from the safety SDK starts an activity whose data is that same URL.
        SafetyApi.getSafetyCallback().onUrlReceived("https://security.example/check")
        assertEquals("https://security.example/check", shadowOf(app).nextStartedActivity.dataString)
        LocationProvider.getInstance().updateLocation(0.0, 0.0)
    }

    @Test
    fun lawsGoToTheLoginSdk() {
        val laws = listOf(ILoginConfigApi.Law("Privacy", "https://law.example/privacy"))
        LoginLaws.submitLaws(laws)
        // The list submitted is handed over as the same instance, not copied.
        assertSame(laws, OneLoginFacade.twentysixackcq().laws)
    }

    @Test
    fun signAgreementRequestReachesTheBackend() {
        LocalBackend.start()
        LocalBackend.reset()
        LocalBackend.answer("/dSignAgreement/index", """{"errno":0,"errmsg":"ok"}""")
        var reply: BaseNetResponse? = null
        // The request is made inside runBlocking, yet the reply still arrives through the callback
        // afterwards, hence the await below.
        runBlocking {
            SignAgreementBiz.requestSignAgreement("login", "doc-9", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                    reply = response
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    reply = response
                }
            })
        }
        await { reply != null }
        assertEquals("ok", reply!!.errmsg)
        val sent = LocalBackend.received().single { it.path == "/dSignAgreement/index" }
        // The body carries the scene and document id as given, plus a token field.
        assertTrue(sent.body, "scene=login" in sent.body && "doc_id=doc-9" in sent.body && "token=" in sent.body)
    }
}
