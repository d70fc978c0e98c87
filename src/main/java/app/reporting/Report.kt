/*
 * Sends login and kickoff analytics events through the Tracker2 singleton; a kickoff event carries
 * the scene code and params, which are null when omitted.
 */
package app.reporting

import com.didi.sdk.business.api.Tracker2

class Reporter {
    companion object {
        @JvmStatic
        fun reportLogin() {
            Tracker2.getInstance().trackEvent("hh_driver_login_en")
        }

        @JvmStatic
        fun reportKickoff(scene: Int, params: String? = null) {
            Tracker2.getInstance().trackEvent("tech_kickoff_report", mapOf(
                "scene" to scene,
                "params" to params
            ))
        }
    }
}
