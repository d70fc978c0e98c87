/*
 * Feeds results for 1280x720 frames to a DetectController built around BankcardDetector and
 * records the tips and the passed frame that reach the listener. A frame passes when its state
 * code is 0. The controller plays one sound per frame here, keeps the best-quality frame seen, and
 * crops that frame to its own card box when a later frame passes. The detector's checks are also
 * called one by one on crafted results.
 */
package bankcard

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import com.didichuxing.alphaonesdk.databean.DetectResultBean
import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean
import com.didichuxing.security.ocr.DetectController
import com.didichuxing.security.ocr.DetectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bank-card step of the OCR SDK: each frame's result judged by BankcardDetector. */
@RunWith(RobolectricTestRunner::class)
class BankcardDetectorTest {

    /**
     * Each tip with its state code, in the order the listener got them.
     */
    private val tips = mutableListOf<Pair<String?, Int>>()
    private var passed: Pair<Bitmap, DetectResultBean>? = null
    private val detector = BankcardDetector(object : DetectListener {
        override fun onDetectTip(tip: String?, stateCode: Int) { tips += tip to stateCode }
        override fun onDetectPassed(card: Bitmap, best: DetectResultBean) { passed = card to best }
    })
    private val ocr = DetectController(RuntimeEnvironment.getApplication(), detector)

    /** A 1280x720 landscape frame's result: a card box from (x1, y1) to (x2, y2). */
    private fun result(flag: Int = 1, ratio: Float = 0.3f, quality: Float = 0.5f, complete: Float = 1f,
                       box: IntArray? = intArrayOf(100, 60, 1200, 700)) = DetectResultBean().apply {
        bankcardResultBean = BankcardResultBean().also {
            it.result_flag = flag; it.ratio = ratio; it.quality = quality; it.complete = complete
            // A null box gives a one-element array holding null, not an empty array.
            it.detection_result = arrayOf(box?.let { b -> BankcardDetectBean().apply { x1 = b[0]; y1 = b[1]; x2 = b[2]; y2 = b[3] } })
        }
    }

    private fun frame() = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)

    @Test
    fun aCardTooFarThenWellPlacedPassesWithTheCardCropped() {
        assertFalse(ocr.onFrame(frame(), result(ratio = 0.1f), 1280, 720))
        val good = frame()
        // Quality 0.8 with the default ratio 0.3 and a box inside the frame gives state 0, so this
        // frame passes.
        assertTrue(ocr.onFrame(good, result(quality = 0.8f), 1280, 720))

        assertEquals(listOf("Too far: move closer to the card" to 3, null to 0), tips)
        assertEquals(listOf("safety_god_sound_too_far.mp3", "safety_god_sound_step_recognize.mp3"), ocr.manager.playedSounds)
        val (card, best) = passed!!
        assertEquals(0.8f, best.bankcardResultBean.quality)
        // The default box spans 100 to 1200 across and 60 to 700 down, so the crop is 1100 by 640.
        assertEquals(1100, card.width)
        assertEquals(640, card.height)
    }

    @Test
    fun stateDecisionsGiveTheirTipsAndCodes() {
        val adjust = "Please place the whole bank card in the frame"
        // Ratios 0.16 and 0.53 still pass while 0.6 is too close. A completeness under 1, or a box
        // reaching x 1300 past the 1280 width, asks for the whole card.
        val cases = listOf(
            result(ratio = 0.16f) to (null to 0),
            result(ratio = 0.53f) to (null to 0),
            result(ratio = 0.6f) to ("Too close: move away from the card" to 2),
            result(complete = 0.99f) to (adjust to 4),
            result(box = intArrayOf(100, 60, 1300, 700)) to (adjust to 4),
            // Without a box there is no bounds check.
            result(box = null, ratio = 0.2f) to (null to 0),
            // No card found: the adjust tip, under the retry code.
            result(flag = 0) to (adjust to 1),
        )
        for ((r, expected) in cases) {
            assertFalse(detector.isInvalidResult(r, 1280, 720, false))
            // Tip and code are compared as one pair, so a mismatch shows both.
            assertEquals(expected, detector.getTipText(r, 1280, 720) to detector.getStateCode(r, 1280, 720))
            assertEquals(expected.second == 0, detector.isDetectPassed(r, 1280, 720))
        }
        // Other flags and missing results are invalid and keep the last state.
        assertTrue(detector.isInvalidResult(result(flag = 2), 1280, 720, false))
        assertTrue(detector.isInvalidResult(DetectResultBean(), 1280, 720, false))
        assertTrue(detector.isInvalidResult(null, 1280, 720, false))
        assertEquals(1, detector.getStateCode(null, 1280, 720))
    }

    @Test
    fun theBestFrameIsTheFirstOfTheHighestQualityAndIsTheOneCropped() {
        val sharp = frame()
        // This first 0.9 frame has a 640 by 360 box. The equal-quality frame after it does not
        // replace it, and the 0.7 frame that passes is not the one cropped.
        ocr.onFrame(sharp, result(ratio = 0.6f, quality = 0.9f, box = intArrayOf(0, 0, 640, 360)), 1280, 720)
        ocr.onFrame(frame(), result(ratio = 0.6f, quality = 0.9f), 1280, 720)
        assertTrue(ocr.onFrame(frame(), result(quality = 0.7f), 1280, 720))

        assertEquals(0.9f, passed!!.second.bankcardResultBean.quality)
        assertEquals(640, passed!!.first.width)
        // With null as the second argument the answer is false, and with null as the first it is
        // true.
        assertFalse(detector.isBetterResult(result(), null))
        assertTrue(detector.isBetterResult(null, result()))
        // Without a box the frame is kept whole.
        val whole = frame()
        assertSame(whole, detector.cropResultBitmap(whole, whole, DetectResultBean()))
    }
}
