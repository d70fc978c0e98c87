package navigation

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.MapNavigator
import com.didi.sdk.business.api.MapServiceProvider

/** Starts navigating to a place, in the driver's map app ({@link MapNavigator}). */
class NavigationManager private constructor() {

    fun startNavigation(activity: FragmentActivity?, navInfo: MapServiceProvider.NavInfo?) {
        MapNavigator.getInstance().navigate(activity, navInfo)
    }

    companion object {
        private val INSTANCE = NavigationManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
