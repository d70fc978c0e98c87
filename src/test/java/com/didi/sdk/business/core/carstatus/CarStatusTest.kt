/*
 * Checks the car-status intercept listeners and callbacks. It covers which DialogCallback answer
 * each KfDialog button gives, which link that button opens through a started activity, and how the
 * end-off and start-off callbacks change the online state. press shows a dialog on HomeUiHost's
 * activity, clicks one button, idles the host and reads the next started activity's data. The last
 * test checks which broadcasts InterceptViewListener sends for its two codes.
 */
package com.didi.sdk.business.core.carstatus

import android.app.AlertDialog
import android.os.Bundle
import app.home.HomeUiHost
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The car-status intercept dialogs: which button answers what, opens which link, and what goes on or off. */
@RunWith(RobolectricTestRunner::class)
class CarStatusTest {

    /**
     * Answers given to the shared callback, in order, as confirm or cancel.
     */
    private val answers = mutableListOf<String>()
    private val callback = object : DialogServiceProvider.DialogCallback<Any> {
        override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) { answers += "confirm" }
        override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) { answers += "cancel" }
    }
    private val states = mutableListOf<String>()
    /**
     * Records on for onStartOff and off for onEndOff. It is added to the service only in the
     * end-off test and removed after every test.
     */
    private val stateListener = object : OnlineStateBusinessServiceProvider.OnlineStateListener2 {
        override fun onStartOff(triggeredBySetOnline: Boolean, bundle: Bundle?) { states += "on" }
        override fun onEndOff(triggeredBySetOnline: Boolean, bundle: Bundle?) { states += "off" }
        override fun onStartOffFailed(triggeredBySetOnline: Boolean) {}
        override fun onEndOffFailed(triggeredBySetOnline: Boolean) {}
    }

    @After
    fun tearDown() = OnlineStateBusinessService.getInstance().removeListener(stateListener)

    private fun button(url: String) = DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setUrl(url).build()

    /** Shows a KfDialog with the listener made for it and presses one of its buttons; returns the link opened. */
    private fun press(positive: Boolean, listener: (KfDialog) -> KfDialog.ClickListener): String? {
        val activity = HomeUiHost.activity()
        val dialog = KfDialog(activity, "Intercepted", "Go on?", "No", "Yes")
        // The listener needs the dialog itself, so it is built from the dialog after construction
        // and set before show.
        dialog.clickListener = listener(dialog)
        dialog.show()
        ShadowAlertDialog.getLatestAlertDialog()
            .getButton(if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idling runs what the click posted before the dialog and the started activity are
        // checked.
        HomeUiHost.idle()
        assertFalse(dialog.isShowing())
        // The result is null when the click started no activity.
        return shadowOf(activity).nextStartedActivity?.dataString
    }

    @Test
    fun alertDialogConfirmAnswersConfirmAndOpensItsButtonsLink() {
        val open = press(true) { AlertDialogListener(button("app://go"), callback, HomeUiHost.activity(), it, button("app://alert")) }
        assertEquals("app://go", open)
        assertEquals(listOf("confirm"), answers)
        val cancelled = press(false) { AlertDialogListener(button("app://go"), callback, HomeUiHost.activity(), it, button("app://alert")) }
        // The negative button answers cancel and opens the alert button's link instead of the
        // confirm button's.
        assertEquals("app://alert", cancelled)
        assertEquals(listOf("confirm", "cancel"), answers)
    }

    @Test
    fun oldInterceptDialogsOpenTheLinkOfTheirSide() {
        val data = OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData()
            .apply { left_url = "app://left"; right_url = "app://right" }
        // The old intercept dialog maps positive to left_url and negative to right_url. The info
        // variant created with true opens right_url from its positive button.
        assertEquals("app://left", press(true) { OldInterceptDialogListener(data, it, HomeUiHost.activity()) })
        assertEquals("app://right", press(false) { OldInterceptDialogListener(data, it, HomeUiHost.activity()) })
        assertEquals("app://right", press(true) { OldInterceptInfoDialogListener(true, data, HomeUiHost.activity(), it) })
        // With null data the system dialog opens nothing, and none of these listeners answers the
        // callback.
        assertNull(press(true) { SystemInterceptDialogListener(null, callback, HomeUiHost.activity(), it) })
        assertTrue(answers.isEmpty())
    }

    @Test
    fun endOffInterceptEndsOffOnlyForTypeOneAndAlwaysHidesTheIntervention() {
        val service = OnlineStateBusinessService.getInstance()
        // The service is put through startOff first, so the end-off outcome shows in isOnline.
        service.startOff()
        service.addListener(stateListener)
        fun data(type: Int) = OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData().apply { this.type = type }

        EndOffInterveneDialog.setVisible(true)
        // Type 2 confirmed leaves the service online but still hides the intervention. Type 1
        // cancelled hides it too, and type 1 confirmed ends off.
        EndOffInterceptCallback(data(2)).onConfirm(null, null, null)
        assertTrue(service.isOnline)
        assertFalse(EndOffInterveneDialog.isVisible())

        EndOffInterveneDialog.setVisible(true)
        EndOffInterceptCallback(data(1)).onCancel(null, null, null)
        assertFalse(EndOffInterveneDialog.isVisible())
        EndOffInterceptCallback(data(1)).onConfirm(null, null, null)
        assertFalse(service.isOnline)

        StartOffInterceptCallback().onConfirm(null, null, null)
        // The listener saw off from the type 1 end-off, then on from StartOffInterceptCallback.
        assertEquals(listOf("off", "on"), states)
    }

    @Test
    fun interceptViewButtonsFinishTheTripEndPageOrResumeItsCountdown() {
        val app = RuntimeEnvironment.getApplication()
        fun sent() = shadowOf(app).broadcastIntents.map { it.action }.also { shadowOf(app).clearBroadcastIntents() }
        // First code 2 with second code 4 sends the finish broadcast, and with second code 1 it
        // sends the finish-and-resume-countdown broadcast. First code 1 sends nothing.
        InterceptViewListener().onButtonClick(2, 4, null)
        assertEquals(listOf("action_finish_trip_end_page"), sent())
        InterceptViewListener().onButtonClick(2, 1, null)
        assertEquals(listOf("action_finish_trip_end_page_resume_countdown"), sent())
        InterceptViewListener().onButtonClick(1, 1, null)
        assertEquals(emptyList<String>(), sent())
    }
}
