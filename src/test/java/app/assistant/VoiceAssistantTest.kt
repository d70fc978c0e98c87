/*
 * Drives the voice assistant's helpers under Robolectric: the record-permission check and its link
 * to the muted voice, the tip store, the dialog builder with its dismiss callback, the page
 * router's intent, and the VAD's numeric params. Each test works on app or process singletons
 * directly, so granted permissions, the muted flag and VAD params carry from step to step within a
 * test.
 */
package app.assistant

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.vad.VadManager
import com.didi.map.sdk.assistant.net.bubble.TextContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import spi.SpeechPageRouter
import voice.VoiceHelper
import java.io.IOException

/** The voice assistant's own rules: record permission, tips, its dialog, page routing and VAD params. */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun recordingNeedsTheGrantAndTheAppOpAndAGrantUnmutesTheVoice() {
        val checker = PermissionChecker(app)
        assertFalse(checker.checkRecordPermission())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(checker.checkRecordPermission())
        // VoiceHelper starts muted, so this shows that a granted check also unmutes the voice.
        assertFalse(VoiceHelper.getInstance(app).isMuted)

        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The runtime grant stays in place; setting the record-audio app op to ignored for this
        // uid and package is enough to make the check fail.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_RECORD_AUDIO, Binder.getCallingUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertFalse("the system's app op denies it", checker.checkRecordPermission())
        // Asking for the op string of the camera permission throws IllegalArgumentException
        // instead of giving a value.
        assertTrue(runCatching { PermissionChecker.permissionToOpString(Manifest.permission.CAMERA) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun tipsArePickedFromTheirListAndEmptyListsAreIgnored() {
        val tips = TipsManager()
        tips.putTips("nav", listOf("说导航到公司"))
        // An empty list does not replace the stored one, so the single tip stays and is the only
        // possible pick.
        tips.putTips("nav", emptyList())
        assertTrue(tips.hasTips("nav"))
        assertEquals("说导航到公司", tips.randomTip("nav"))
        // An unknown key gives the EMPTY_TEXT constant, and with no contents set, randomContent
        // gives null.
        assertEquals(TipsManager.EMPTY_TEXT, tips.randomTip("call"))
        assertNull(tips.randomContent())
        val content = TextContent("你好")
        tips.setContents(listOf(content))
        assertTrue(tips.randomContent() === content)
    }

    @Test
    fun theDialogShowsItsViewAndTheRouterOpensThePage() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dismissed = false
        val view = TextView(page).apply { text = "小滴在听" }
        DialogBuilder.create().setContentView(view).setOnDismissListener { dismissed = true }.build(page).show()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // The dismiss listener fires only once the main looper runs its queued messages.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)

        // openPage sends an ACTION_VIEW intent whose data is the given URI, with the JSON string
        // as its "data" extra.
        SpeechPageRouter.getInstance().openPage(page, "hhdriver://voice/settings", "{\"from\":\"assistant\"}")
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("hhdriver://voice/settings", opened.dataString)
        assertEquals("{\"from\":\"assistant\"}", opened.getStringExtra("data"))
    }

    @Test
    fun vadParamsAreNumbersAndARefusedOneFails() {
        val vad = VadManager.getInstance()
        // Before start, feed refuses the frame with -1.
        assertEquals(-1, vad.feed(ByteArray(640)))
        vad.start()
        // setParams accepts String keys and values as numbers. Param 1 acts as the loudness
        // threshold: the same frame counts as silence at 20000 and as voice (1) at 500.
        assertEquals(0, vad.setParams(mapOf("1" to "20000")))
        val loud = ByteArray(640) { if (it % 2 == 1) 0x30 else 0 }
        assertEquals("below the raised threshold", 0, vad.feed(loud))
        assertEquals(0, vad.setParams(mapOf(1 to 500)))
        assertEquals(1, vad.processFrame(loud, loud.size))
        // Key 9 is refused with IOException, while a key that is not a number fails to parse with
        // NumberFormatException.
        assertTrue(runCatching { vad.setParams(mapOf("9" to "1")) }.exceptionOrNull() is IOException)
        assertTrue(runCatching { vad.setParams(mapOf("x" to "1")) }.exceptionOrNull() is NumberFormatException)
        vad.stop()
    }
}
