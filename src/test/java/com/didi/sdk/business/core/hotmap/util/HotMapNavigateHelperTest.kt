/*
 * Drives the hot map's navigate dialogs in a Robolectric FragmentActivity by pressing their
 * buttons, then checks two things: the listener callbacks recorded in order in events, and the geo
 * intent the activity starts. One listener and one event list serve several dialog rounds in a
 * test, so the final event assertion covers the whole sequence. startOffOnConfirm lets the
 * listener put the driver online from inside onConfirm, and the @After hook ends that state. The
 * helpers idle the main looper before reading a dialog and after each click, so posted work has
 * run before anything is asserted.
 */
package com.didi.sdk.business.core.hotmap.util

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import navintercept.InterceptDialogs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HotMapNavigateHelperTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Latitude 39.9, longitude 116.3 and the label give the URI the tests expect:
     * geo:39.9,116.3?q=39.9,116.3(Hot%20area), with the space encoded as %20.
     */
    private val navInfo = MapServiceProvider.NavInfo(39.9, 116.3, "Hot area")
    private val events = mutableListOf<String>()
    /**
     * Read at confirm time, so toggling it between rounds changes only the rounds that follow.
     */
    private var startOffOnConfirm = false
    private val navListener = object : InterceptDialogs.NavInterceptDialogListener {
        override fun onShow() { events += "show" }
        override fun onConfirm() {
            events += "confirm"
            // Starting off inside onConfirm puts the driver online while the helper is still
            // handling the confirm; the second round expects that to lead to navigation.
            if (startOffOnConfirm) OnlineStateBusinessService.getInstance().startOff()
        }
        override fun onCancel() { events += "cancel" }
        override fun onIntercept() { events += "intercept" }
    }

    @After
    fun goOffline() {
        // Ends any online state a round started, so the next test begins offline.
        OnlineStateBusinessService.getInstance().endOff(null)
    }

    /**
     * Idles first so the dialog just requested is the latest one Robolectric tracks; the cast
     * fails the test if that dialog is not an AlertDialog.
     */
    private fun shownDialog(): AlertDialog {
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun press(which: Int) {
        shownDialog().getButton(which).performClick()
        // Idling after the click lets work posted by the button handler run before the test
        // asserts.
        ShadowLooper.idleMainLooper()
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * consumes one intent and yields null once none is left.
     */
    private fun startedNavigation() = shadowOf(activity).nextStartedActivity?.data?.toString()

    @Test
    fun destinationDialogNavigatesOnItsButton() {
        HotMapNavigateHelper.showDestDialog(activity, navInfo, object : InterceptDialogs.DestInterceptDialogListener {
            override fun onShow() { events += "show" }
            override fun onConfirm() { events += "confirm" }
        })
        // The expected events are onShow then onConfirm, followed by a navigation intent.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("show", "confirm"), events)
        assertEquals("geo:39.9,116.3?q=39.9,116.3(Hot%20area)", startedNavigation())
    }

    @Test
    fun orderOnTheWayDialogNavigatesAfterStartOffOrAtOnceOnRefusal() {
        // Round 1: confirm while offline without starting off.
        HotMapNavigateHelper.showNavDialog(activity, navInfo, navListener)
        press(DialogInterface.BUTTON_POSITIVE)
        assertNull(startedNavigation()) // offline and no start-off: the refresh ends the wait

        // Offline, the caller starts off on confirm: going online navigates, once.
        startOffOnConfirm = true
        HotMapNavigateHelper.showNavDialog(activity, navInfo, navListener)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("geo:39.9,116.3?q=39.9,116.3(Hot%20area)", startedNavigation())
        // Proves the start-off path navigated only once: no second intent is queued.
        assertNull(startedNavigation())
        startOffOnConfirm = false

        // Round 3: the driver is still online from round 2, and confirm is expected to navigate at
        // once.
        HotMapNavigateHelper.showNavDialog(activity, navInfo, navListener)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("geo:39.9,116.3?q=39.9,116.3(Hot%20area)", startedNavigation())

        HotMapNavigateHelper.showNavDialog(activity, navInfo, navListener)
        // Round 4: the negative button reports onCancel, yet the assertion expects navigation.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("geo:39.9,116.3?q=39.9,116.3(Hot%20area)", startedNavigation())

        HotMapNavigateHelper.showNavDialog(activity, navInfo, navListener)
        // Round 5: cancelling without a button reports onIntercept and starts nothing.
        shownDialog().cancel()
        ShadowLooper.idleMainLooper()
        assertNull(startedNavigation())
        // Five rounds give five shows; the last two rounds add cancel and intercept instead of
        // confirm.
        assertEquals(listOf("show", "confirm", "show", "confirm", "show", "confirm", "show", "cancel", "show", "intercept"), events)
    }
}
