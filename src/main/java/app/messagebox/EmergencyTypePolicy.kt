/*
 * Decides whether a message is treated as emergency type. An active call always returns true.
 * Otherwise the online and service checks run in order, and network reachability is the last
 * fallback.
 */
package app.messagebox

import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.tools.utils.network.NetworkHelper
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService as StateManager
import yi.PolicyContract

class EmergencyTypePolicy : PolicyContract.Policy() {
    override fun isEmergencyType(isEmergencyType: Boolean): Boolean {
        val isInCall = NetworkHelper.isInCall(ApplicationHolder.instance.appContext)
        if (isInCall) {
            return true
        }
        // StateManager is an alias of OnlineStateBusinessService, so this branch and the next
        // query the same singleton.
        return if (StateManager.instance.isOnline() && !isEmergencyType) {
            true
        } else if (OnlineStateBusinessService.instance.isServiceAvailable()) {
            false
        } else {
            NetworkHelper.isNetworkUnavailable(ApplicationHolder.instance.appContext).not()
        }
    }
}
