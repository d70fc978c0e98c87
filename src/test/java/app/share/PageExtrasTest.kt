/*
 * Checks features that pages add, each driven through real Android and library calls. The
 * watermark is fetched from LocalBackend, which serves canned answers per path and records each
 * request. Screenshot notices from the content resolver turn into tracking events, and the page
 * tracker can redirect the fetch. Sharing goes through OneKeyShare, whose recorded shares are
 * inspected. Glide loads report each step to a wrapped target. The scan overlay's visibility and
 * start time are checked. Shared singletons that a test changes are put back in finally.
 */
package app.share

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import app.home.HomeUiHost
import app.scanoverlay.ScanPainter
import backend.LocalBackend
import com.bumptech.glide.Glide
import com.didi.onekeyshare.OneKeyShare
import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity
import com.didi.sdk.foundation.share.view.Share2CardView
import com.didi.sdk.foundation.share.view.Share2PhoneView
import com.didi.sdk.tools.widgets.NetImageView
import com.didiglobal.watermark.view.WatermarkViewManager
import com.peltelin.driver.R
import glide.adapter.CustomTargetAdapter
import image.target.TargetWrapper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.ServiceHolder
import shareresult.ShareResult
import watermark.adapter.WatermarkAdapter
import java.io.File

/** What pages add: the watermark and its screenshot events, sharing, image targets, the scan overlay. */
@RunWith(RobolectricTestRunner::class)
class PageExtrasTest {

    /**
     * The host activity comes from HomeUiHost and is used by both the sharing and the image tests.
     */
    private val activity = HomeUiHost.activity()

    @Test
    fun aScreenshotWhileTheWatermarkShowsIsReportedOnceWithItsMark() {
        LocalBackend.start()
        LocalBackend.answer("/ssp/guard/driver/getWatermarkImage", """{"data":{"shortCode":"WM42"}}""")
        WatermarkAdapter.showWatermark(true)
        WatermarkAdapter.refresh()
        // await polls until the manager holds the response that carries short code WM42.
        HomeUiHost.await { WatermarkViewManager.currentResponse()?.data?.shortCode == "WM42" }
        val asked = LocalBackend.received().last { it.path == "/ssp/guard/driver/getWatermarkImage" }
        // The watermark request is a POST whose body is an empty JSON object, sent with a JSON
        // content type.
        assertEquals(listOf("POST", "{}"), listOf(asked.method, asked.body))
        assertTrue(asked.headers["Content-Type"]!!.startsWith("application/json"))
        val tracker = ServiceHolder.tracker!!
        try {
            val shot = Uri.parse("content://media/external/images/media/77")
            // Two change notices for the same screenshot URI have to produce only one event.
            repeat(2) { RuntimeEnvironment.getApplication().contentResolver.notifyChange(shot, null) }
            HomeUiHost.idle()
            assertEquals(1, HomeUiHost.events("tech_watermark_takescreen_en").count { "short_code=WM42" in it })

            // The page tracker's override URL takes the request instead.
            LocalBackend.answer("/mark/override", """{"data":{"shortCode":"WM43"}}""")
            // Delegation keeps every other member of the saved tracker and changes only
            // overrideUrl. The finally block restores the original tracker and hides the
            // watermark.
            ServiceHolder.tracker = object : ServiceHolder.PageTracker by tracker {
                override fun overrideUrl() = "https://override.example/mark/override"
            }
            WatermarkAdapter.refresh()
            // Seeing WM43 shows that the refreshed request went to the override path.
            HomeUiHost.await { WatermarkViewManager.currentResponse()?.data?.shortCode == "WM43" }
        } finally {
            ServiceHolder.tracker = tracker
            WatermarkAdapter.showWatermark(false)
        }
    }

    @Test
    fun sharingAPageTagsItAndUsesTheCardViewForThatShareOnly() {
        // shareWithPage puts the activity's simple class name under "page" in extra and shares
        // with a card view. The global share view is the phone view again afterwards.
        ShareHelper.shareWithPage(activity, ShareInfo().apply { title = "My week" })
        val shared = OneKeyShare.shared().last()
        assertEquals("FragmentActivity", shared.info.extra["page"])
        assertTrue(shared.view is Share2CardView)
        assertTrue(ShareConfig.getInstance().shareView is Share2PhoneView)

        val cancelled = mutableListOf<SharePlatform>()
        // A WeChat share with a JSON app id becomes type miniApp. path and miniprogramType are
        // added as empty strings when they are not given.
        ShareHelper.shareToPlatform(activity, "t", "c", "https://h5.example", null,
            JSONObject("""{"appId":"wx1"}"""), SharePlatform.WXCHAT_PLATFORM,
            object : ShareResult.Callback { override fun onCancel(platform: SharePlatform) { cancelled += platform } })
        val mini = OneKeyShare.shared().last().info
        assertEquals("miniApp", mini.type)
        assertEquals(mapOf("appId" to "wx1", "path" to "", "miniprogramType" to ""), mini.extra)
        // The cancel callback was reached exactly once, for the WeChat platform.
        assertEquals(listOf(SharePlatform.WXCHAT_PLATFORM), cancelled)
    }

    @Test
    fun glideShowsAnAppDrawableAndTellsTheWrappedTargetOfEachLoad() {
        val steps = mutableListOf<String>()
        // The wrapper records only the start, ready and failed calls, so their order can be
        // compared at the end.
        val wrapper = object : TargetWrapper<Drawable> {
            override fun onStart() {}
            override fun onStop() {}
            override fun onDestroy() {}
            override fun onLoadStarted(placeholder: Drawable?) { steps += "started" }
            override fun onLoadFailed(errorDrawable: Drawable?) { steps += "failed" }
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Drawable) { steps += "ready" }
        }
        val image = NetImageView(activity).also { activity.setContentView(it, ViewGroup.LayoutParams(40, 40)) }
        // A resource URI lets the view load an app drawable without any network access.
        image.loadImage("android.resource://${activity.packageName}/${R.drawable.hh_shape_bg_btn_normal}")
        // CustomTargetAdapter passes Glide's target callbacks on to the wrapper, at a size of 10
        // by 10.
        Glide.with(activity).load(R.drawable.hh_shape_bg_btn_normal).into(CustomTargetAdapter(wrapper, 10, 10))
        // The first lambda builds the timeout message, including the steps recorded so far.
        HomeUiHost.await({ "timed out $steps" }) { "ready" in steps && image.drawable != null }
        // A file that does not exist makes this second load fail, giving started and then failed.
        Glide.with(activity).load(File("/no/such.png")).into(CustomTargetAdapter(wrapper, 10, 10))
        HomeUiHost.await { "failed" in steps }
        assertEquals(listOf("started", "ready", "started", "failed"), steps)
    }

    @Test
    fun scanOverlayShowsUntilACodeIsReadAndKeepsItsFirstStart() {
        val scan = Robolectric.buildActivity(CaptureExtendActivity::class.java).setup().get()
        val painter = ScanPainter(scan)
        painter.setVisible(true)
        assertTrue(painter.visible)
        scan.w2().decoded = true
        // Once decoded is true, setVisible(true) no longer shows the overlay.
        painter.setVisible(true)
        assertFalse(painter.visible)

        painter.start(true)
        val first = painter.startTimeMillis
        // The sleep means a second start would record a new time if it took one. It keeps the
        // first, and stop resets the time to 0.
        Thread.sleep(5)
        painter.start(true)
        assertEquals(first, painter.startTimeMillis)
        painter.stop()
        assertEquals(0, painter.startTimeMillis)
    }
}
