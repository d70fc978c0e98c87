/*
 * Forwards the pause and resume events of the current Application's activities to registered
 * callbacks. Each get() call re-checks the app that the holder reports. When that app differs,
 * get() moves the lifecycle registration to it and drops every listener kept for the old one, so
 * listeners should be added through a fresh get().
 */
package wg

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.ApplicationHolder
import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners when an activity of the running app pauses or resumes. */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write, so dispatch iterates a snapshot, and a listener may add or remove listeners
     * from inside a callback.
     */
    private val listeners = CopyOnWriteArrayList<ActivityCallbacks.Callback>()
    private var app: Application? = null

    fun addListener(callback: ActivityCallbacks.Callback) {
        // Adding the same callback twice keeps one entry.
        listeners.addIfAbsent(callback)
    }

    fun removeListener(callback: ActivityCallbacks.Callback) {
        listeners.remove(callback)
    }

    /** Follows the running app: listeners of an app that has ended are dropped. */
    @Synchronized
    private fun follow(running: Application?) {
        // A null app keeps the current registration and its listeners.
        if (running == null || running === app) return
        app?.unregisterActivityLifecycleCallbacks(this)
        listeners.clear()
        app = running
        running.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) = listeners.forEach { it.onActivityResumed(activity) }
    override fun onActivityPaused(activity: Activity) = listeners.forEach { it.onActivityPaused(activity) }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val INSTANCE = ActivityManager()

        @JvmStatic
        fun get(): ActivityManager = INSTANCE.apply { follow(ApplicationHolder.getInstance().getApp()) }
    }
}
