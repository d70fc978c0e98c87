/*
 * Checks how AppTools follows the activity in front as Robolectric pages move through their
 * lifecycles, how a state listener hears the app leave the foreground, and how unwrapContext
 * treats theme wrappers and activities. Each test builds its own FragmentActivity controllers, and
 * the expected results depend on the order of the resume, stop and destroy calls.
 */
package com.didi.sdk.foundation.tools

import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import app.contextutil.unwrapContext
import com.didi.sdk.business.api.StateListeners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app context and the activity in front, as the holders follow them. */
@RunWith(RobolectricTestRunner::class)
class AppToolsTest {

    @Test
    fun followsTheActivityInFront() {
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Both pages are set up, and the later one is expected in front.
        assertSame(second.get(), AppTools.getTopActivity())
        second.pause().stop().destroy()
        // Resuming the first page after the second is destroyed is expected to make it the front
        // page again, so getFragmentActivity returns it.
        first.resume()
        assertSame(first.get(), AppTools.getFragmentActivity())
        first.pause().stop().destroy()
        // With both pages destroyed no page is in front, so the lookup gives null.
        assertNull(AppTools.getTopActivity())
        // The manifest names no launcher page.
        assertNull(AppTools.getLauncherPageClass())
        assertNull(AppTools.getInnerLauncherPageClass())
    }

    @Test
    fun aListenerAddedWhileAPageIsShownHearsTheAppGoToTheBackground() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val states = ArrayList<Boolean>()
        // The listener is added after the page is already shown, so it hears no foreground event,
        // and stopping the page is expected to report exactly one false.
        AppTools.registerStateListener(StateListeners.StateListener { states += it })
        page.pause().stop()
        assertEquals(listOf(false), states)
    }

    @Test
    fun unwrapStripsOneThemeLayerButKeepsActivities() {
        val app = AppTools.getAppContext()
        // One ContextThemeWrapper layer around the app context unwraps to the app itself, while an
        // activity is returned as it is.
        assertSame(app, ContextThemeWrapper(app, 0).unwrapContext())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertSame(activity, activity.unwrapContext())
    }
}
