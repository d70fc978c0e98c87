package wg

import android.app.Activity

/** What [ActivityManager] tells its listeners. */
class ActivityCallbacks {

    interface Callback {
        fun onActivityPaused(activity: Activity?)
        fun onActivityResumed(activity: Activity?)
    }
}
