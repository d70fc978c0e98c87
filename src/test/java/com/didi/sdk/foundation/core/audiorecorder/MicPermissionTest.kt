/*
 * Checks how the recorder service tracks the RECORD_AUDIO permission once the app is up. Results
 * of checks and requests go to listeners and callbacks, and a denial shows a scene-specific tips
 * dialog. A polling chain re-checks the permission while the driver is signed in and online or
 * serving. Tests drive the session, online and serving singletons, then advance the main looper
 * and read the latest dialog and the recorder's log lines. A result equal to the last known one is
 * neither broadcast nor shown again.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.home.HomeUiHost.await
import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.serving.state.ServingState
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The mic permission as the started app watches it: checks, polling, dedupe, scene dialogs and requests. */
@RunWith(RobolectricTestRunner::class)
class MicPermissionTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val service = AudioRecordService.getInstance()
    /**
     * A live activity that hosts dialogs and permission requests; it is rebuilt for each test.
     */
    private lateinit var page: FragmentActivity

    /** Records the answers it gets. */
    class Answers : MicPermissionCheckCallback {
        /**
         * Grants append true and denials append false, in call order.
         */
        val got = mutableListOf<Boolean>()
        override fun onPermissionGranted() {
            got += true
        }

        override fun onPermissionDenied() {
            got += false
        }
    }

    @Before
    fun setUp() {
        // The start inits the recorder off the main thread: it is up once it can answer isMicOn.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        await({ "recorder inited" }) { service.isMicOn }
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The last known state lives as long as the process (all tests here): each test starts granted.
        service.checkMicPermission(0, page, null)
        // Denying after the recorded grant means a test's first check sees a change and reports
        // it.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Cleared so that polls() counts only this test's polling lines.
        ShadowLog.clear()
    }

    @After
    fun tearDown() {
        // Signing out, clearing serving and going offline stop polling and return the singletons
        // to their start state for the next test.
        UserSession.getInstance().update(null, null)
        ServingState.getInstance().update(null, false, false)
        if (OnlineStateBusinessService.getInstance().isOnline) OnlineStateBusinessService.getInstance().endOff(null)
    }

    /**
     * Runs main-looper tasks that fall due within the given number of seconds; idleFor(0) runs
     * only what is already due.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Returns null when there is no alert dialog or the latest one has closed, so a dismissed
     * dialog reads as none.
     */
    private fun shownMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    /**
     * Counts recorder log lines that end with the polling trigger text; each poll run writes one.
     */
    private fun polls() = ShadowLog.getLogsForTag("AudioRecorder").count { it.msg.endsWith("麦克风授权状态轮训任务触发") }

    @Test
    fun goingOnlineWithoutTheMicShowsTheDialogAndPollingSeesTheGrant() {
        val heard = Answers()
        service.addMicPermissionListener(heard)
        UserSession.getInstance().update("7", "token")
        // Going online while signed in and denied triggers a check, which shows a dialog and sends
        // false to the listeners.
        OnlineStateBusinessService.getInstance().startOff()
        idleFor(0)
        assertEquals(app.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off), shownMessage())
        assertEquals(listOf(false), heard.got)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Within 10 s a poll sees the grant, closes the tips dialog and reports true exactly once.
        idleFor(10)
        assertNull("the tips dialog closes once the mic is allowed", shownMessage())
        assertEquals(listOf(false, true), heard.got)
    }

    @Test
    fun anUnchangedResultIsNotBroadcastAgainAndPollingRunsOneChain() {
        val heard = Answers()
        service.addMicPermissionListener(heard)
        UserSession.getInstance().update("7", "token")
        OnlineStateBusinessService.getInstance().startOff()
        idleFor(0)
        // The dialog is dismissed so that any second dialog would show up in shownMessage.
        ShadowDialog.getLatestDialog().dismiss()
        // Recording start and stop each (re)start polling: still one poll per interval.
        service.startRecord("probe")
        service.stopRecord()
        // Over 10 s exactly one poll runs despite the restart and stop. The unchanged denied
        // result yields no dialog and no new answer, and another 10 s brings the second poll.
        idleFor(10)
        assertEquals(1, polls())
        assertNull("same denied result: no second dialog", shownMessage())
        assertEquals(listOf(false), heard.got)
        idleFor(10)
        assertEquals(2, polls())
    }

    @Test
    fun pollingStopsWhenSignedOutOrOfflineWithoutAnOrder() {
        UserSession.getInstance().update("7", "token")
        OnlineStateBusinessService.getInstance().startOff()
        // Signing out right after going online stops polling, so no poll runs within 10 s.
        UserSession.getInstance().update(null, null)
        idleFor(10)
        assertEquals(0, polls())

        UserSession.getInstance().update("7", "token")
        OnlineStateBusinessService.getInstance().startOff()
        // Going offline with no order under way stops polling too.
        OnlineStateBusinessService.getInstance().endOff(null)
        idleFor(10)
        assertEquals(0, polls())
    }

    @Test
    fun eachSceneShowsItsDialogOnceForAnUnchangedResult() {
        val answers = Answers()
        // The first check after setUp sees denied following granted, so it shows a dialog and
        // answers false.
        service.checkMicPermission(4, page, answers)
        idleFor(0)
        assertEquals("offline trip end maps to the start-off scene",
            app.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off), shownMessage())
        // Scene 0 with the same denied result shows no new dialog, though its callback still
        // receives false.
        service.checkMicPermission(0, page, answers)
        idleFor(0)
        assertEquals("unchanged: the dialog stays the start-off one",
            app.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off), shownMessage())

        // A request's denial always shows its scene's dialog: serving maps scene 5 to the trip check.
        ServingState.getInstance().update("order-1", false, true)
        service.requestMicPermission(5, page, answers)
        idleFor(0)
        // The system request is answered by hand here; -1 is PERMISSION_DENIED.
        val asked = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        idleFor(0)
        assertEquals(app.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check), shownMessage())
        // The three false answers come from the two checks and the request.
        idleFor(180)
        assertNull("an unanswered trip dialog closes after 180 s", shownMessage())
        assertEquals(listOf(false, false, false), answers.got)
    }

    @Test
    fun aTripCheckThatShowsNoDialogLeavesNoTimeoutForTheNextDialog() {
        ServingState.getInstance().update("order-1", false, true)
        val gone = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The activity is finished before the check, so no dialog can be shown for scene 3.
        gone.get().finish()
        service.checkMicPermission(3, gone.get(), null)
        gone.pause().stop().destroy()
        idleFor(0)
        assertNull(shownMessage())

        // This later dialog must not be closed by a timeout left over from the trip check; it is
        // still showing after 180 s.
        OnlineStateBusinessService.getInstance().startOff()
        idleFor(1)
        assertEquals(app.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off), shownMessage())
        idleFor(180)
        assertEquals(app.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off), shownMessage())
    }

    @Test
    fun aRequestAsksTheSystemWithTheCardAndAnswersTheResult() {
        val answers = Answers()
        service.requestMicPermission(2, page, answers)
        idleFor(0)
        // While the request is pending, the service asks the system for RECORD_AUDIO only and adds
        // a text card as the decor view's last child.
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        val decor = page.window.decorView as ViewGroup
        assertEquals(app.getString(R.string.hh_mic_permission_float_card), (decor.getChildAt(decor.childCount - 1) as android.widget.TextView).text)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // 0 is PERMISSION_GRANTED: the callback answers true and the card is removed.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        idleFor(0)
        assertEquals(listOf(true), answers.got)
        assertFalse("card gone", (0 until decor.childCount).any { decor.getChildAt(it) is android.widget.TextView })

        // The looper is not idled between the call and the check, so the answer must arrive
        // synchronously.
        service.requestMicPermission(2, page, answers)
        assertEquals("held: answered at once", listOf(true, true), answers.got)
        Log.i("test", "done")
    }
}
