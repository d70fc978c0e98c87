/*
 * Connects the login SDK to the app at start and disconnects part of it at the end. init does five
 * things in order: it hands OneLoginFacade one provider object for each of five app service types;
 * it adds a login and a logout listener that copy the SDK's sign-in state into UserSession; it
 * sends the third-party login log and track events to the app's logger and Tracker2; and it builds
 * one CarrierOneKeyLogin per carrier supplier and adds each to ThirdPartyLoginManager. release
 * removes only the two listeners and the kept logins. The providers and the log and track
 * listeners stay set.
 */
package com.didi.sdk.foundation.passport

import android.content.Context
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.api.UserSession
import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase
import com.didi.thirdpartylogin.base.ThirdPartyConstants
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager
import com.didi.thirdpartylogin.base.ThirdPartyLoginTrackListener
import com.didi.thirdpartylogin.base.ThirdTrackConstants
import com.didi.thirdpartylogin.carrier.CarrierOneKeyLogin
import com.didi.unifylogin.api.OneLoginFacade
import com.didi.unifylogin.listener.ListenerManager
import com.didi.unifylogin.listener.LoginListeners

/**
 * The passport module's start: hands the login SDK the app's services through their providers, keeps
 * the app's session in step with the SDK's sign-ins and sign-outs, and registers the one-key logins
 * with the app's log and tracker.
 */
object PassportInitHelper {

    private const val TAG = "Passport"

    /**
     * Kept in fields so that release passes these same instances to the remove calls. A sign-in
     * writes the SDK's uid and token into the app's session.
     */
    private val loginListener = LoginListeners.LoginListener { uid, token -> UserSession.getInstance().update(uid, token) }
    /**
     * A sign-out clears both uid and token in the session.
     */
    private val loginOutListener = LoginListeners.LoginOutListener { UserSession.getInstance().update(null, null) }
    /**
     * Empty until init runs, so a release before init removes no logins.
     */
    private var oneKeyLogins = emptyList<AbsThirdPartyLoginBase>()

    /**
     * Forwards the third-party login SDK's events to Tracker2.
     */
    private object TrackListener : ThirdPartyLoginTrackListener {
        // A plain event is tracked with one param: the login's key under the supplier name.
        override fun onEvent(eventId: String, login: AbsThirdPartyLoginBase) =
            Tracker2.getInstance().trackEvent(eventId, mapOf(ThirdTrackConstants.supplier to login.key))

        override fun onTrack(login: AbsThirdPartyLoginBase, event: String, source: String?, params: Map<String, Any>?) =
            Tracker2.getInstance().trackEvent(event, source, params)

        // A completed track needs no further action here.
        override fun onTrackComplete(login: AbsThirdPartyLoginBase, event: String, params: Map<String, Any>?) = Unit
    }

    @JvmStatic
    fun init(context: Context) {
        OneLoginFacade.setProvider(LocationProvider::class.java, LocationInstanceProvider)
        OneLoginFacade.setProvider(LogManager::class.java, LoggerInstanceProvider)
        OneLoginFacade.setProvider(PayConfigProvider::class.java, RequestEnvInstanceProvider)
        OneLoginFacade.setProvider(ToastService::class.java, ToastServiceInstanceProvider)
        OneLoginFacade.setProvider(UrlRouter::class.java, WebServiceInstanceProvider)
        ListenerManager.addLoginListener(loginListener)
        ListenerManager.addLoginOutListener(loginOutListener)
        // Each log line goes to the app's logger under the Passport tag, through a new
        // LoggerInstanceProvider made for that line.
        ThirdPartyLoginManager.setLogListener { LoggerInstanceProvider().info(TAG, it) }
        ThirdPartyLoginManager.setTrackListener(TrackListener)
        // Three suppliers, each paired with the app's package name, give three one-key logins.
        // They are kept so that release can remove them.
        oneKeyLogins = listOf(ThirdPartyConstants.mobProvider, ThirdPartyConstants.clProvider, ThirdPartyConstants.aliProvider)
            .map { CarrierOneKeyLogin(it, context.packageName) }
        oneKeyLogins.forEach { ThirdPartyLoginManager.addThirdPartyLogin(it) }
    }

    /** The app ends: what init registered on the SDK's statics goes. */
    @JvmStatic
    fun release() {
        ListenerManager.removeLoginListener(loginListener)
        ListenerManager.removeLoginOutListener(loginOutListener)
        oneKeyLogins.forEach { ThirdPartyLoginManager.removeThirdPartyLogin(it) }
    }
}
