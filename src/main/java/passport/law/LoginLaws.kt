/*
 * Passes a list of login law entries to OneLoginFacade through a static entry point.
 */
package passport.law

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade

import markers.ApiMarker

class LoginLaws {

    companion object LawSubmitter {

        @JvmStatic
        @ApiMarker
        fun submitLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.twentysixackcq().twentysixackcq(laws)
        }

    }
}
