/*
 * Tests the state detection remote calls and the heat map recommendation row. Answers are set per
 * path on a local backend, and sent checks the single recorded request's query and body.
 * Suspending requests run through call, which starts them on the IO dispatcher and waits via
 * HomeUiHost.await while the main thread delivers the reply. call then returns the outcome as a
 * Result, so a server error shows up as the exception's message. The last test binds two
 * RecommendItems into a MultiTypeAdapter and checks labels, badge, tag visibility, the navigation
 * intent and the logged events.
 */
package com.didi.sdk.business.core.statedetection

import android.view.View
import android.widget.TextView
import app.home.HomeUiHost
import app.home.HomeUiHost.row
import backend.LocalBackend
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendList.RecommendItem
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonItemHotMapRecommendViewHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import feature.DriverFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The state detection's requests to the local backend, and the heat map's recommended places they give. */
@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {

    private val biz = StateDetectRemoteBiz()

    @Before
    fun setUp() {
        LocalBackend.start()
        LocalBackend.reset()
    }

    private fun sent(path: String) = LocalBackend.received().single { it.path == path }.let { it.query + "&" + it.body }

    /** Runs a suspending request off the main thread while the main thread delivers its reply. */
    private fun <T> call(request: suspend () -> T): Result<T> {
        // GlobalScope needs an opt-in; the job is not tied to the test and is collected below.
        @Suppress("OPT_IN_USAGE")
        val reply = GlobalScope.async(Dispatchers.IO) { runCatching { request() } }
        // Waiting here instead of blocking in runBlocking leaves the main thread free to deliver
        // the reply.
        HomeUiHost.await { reply.isCompleted }
        // The job has already completed, so this only unwraps its Result.
        return runBlocking { reply.await() }
    }

    @Test
    fun hotMapRecommendationGivesThePlacesOrTheServersError() {
        LocalBackend.answer("/gulfstream/dHeatMapRecommend",
            """{"errno":0,"data":{"list":[{"lat":1.5,"lng":2.5,"name":"Station","showTag":true}]}}""")
        // errno 0 yields data with one listed place; the !! operators fail the test if data or the
        // list is missing.
        val places = call { biz.requestHotMapRecommend() }.getOrThrow().data!!.list!!
        assertEquals("Station", places.single().name)
        // The request is expected to carry detection_type=1.
        assertTrue(sent("/gulfstream/dHeatMapRecommend").contains("detection_type=1"))

        LocalBackend.answer("/gulfstream/dHeatMapRecommend", """{"errno":9,"errmsg":"no heat"}""")
        // errno 9 is expected to surface as an exception whose message is the errmsg.
        assertEquals("no heat", call { biz.requestHotMapRecommend() }.exceptionOrNull()?.message)
    }

    @Test
    fun cyborgOrderFailsWithTheServersMessage() {
        LocalBackend.answer("/driver/dGetCyborgOrderList/index", """{"errno":2,"errmsg":"busy"}""")
        assertEquals("busy", call { biz.requestCyborgOrder() }.exceptionOrNull()?.message)
        // The cyborg request asks for 6 orders per page.
        assertTrue(sent("/driver/dGetCyborgOrderList/index").contains("page_size=6"))
    }

    @Test
    fun driverStatusCheckAndFeatureUpdateReachTheServer() {
        LocalBackend.answer("/gulfstream/dCheckDriverStatus", """{"errno":0}""")
        LocalBackend.answer("/feature/dUpdateDriverFeature/index", """{"errno":0}""")
        val replies = mutableListOf<Int>()
        val callback = object : NetRequestCallback<BaseNetResponse> {
            // Records each reply's errno, or -1 on the error path, in arrival order.
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) { replies += response!!.errno }
            override fun onReceiveError(url: String?, response: BaseNetResponse?) { replies += -1 }
        }
        // One call is asynchronous with a callback and the other suspends; both replies are
        // awaited below.
        biz.checkDriverStatusAsync(callback)
        runBlocking { biz.requestUpdateDriverFeature(listOf(DriverFeatures.Update.Feature().apply { value = "night" }), callback) }
        HomeUiHost.await { replies.size == 2 }
        assertEquals(listOf(0, 0), replies)
        // Only the key is checked, since its value is not fixed by this test.
        assertTrue(sent("/gulfstream/dCheckDriverStatus").contains("message_notice_status="))
        assertTrue(sent("/feature/dUpdateDriverFeature/index").contains("night"))
    }

    @Test
    fun recommendedPlaceRowShowsThreeLabelsAndItsBadgeAndNavigatesThere() {
        val activity = HomeUiHost.activity()
        val place = RecommendItem().apply {
            lat = 1.5; lng = 2.5; name = "Station"; desc = "Busy"
            // Four labels are given, but only L1 to L3 are expected to show.
            recommendLabels = (1..4).map { RecommendItem.RecommendLabel().apply { text = "L$it"; textColor = "#FF0000" } }
            badge = RecommendItem.Badge().apply { title = "Bonus"; guideText = "Why here" }
        }
        // The second item has only a name and showTag, to check a row without a badge.
        val adapter = MultiTypeAdapter(listOf(place, RecommendItem().apply { name = "Plain"; showTag = true }))
        // The click callback ignores its arguments; navigation is checked through the started
        // activity.
        adapter.register(RecommendItem::class.java, CommonItemHotMapRecommendViewHolder(activity) { _, _ -> })
        val rows = HomeUiHost.rows(activity, adapter)
        val first = (rows.row(0) as CommonItemHotMapRecommendViewHolder.BindingViewHolder).binding
        assertEquals("Station", first.tvName.text.toString())
        assertEquals(listOf("L1", "L2", "L3"), (0 until first.llLabels.childCount).map { (first.llLabels.getChildAt(it) as TextView).text.toString() })
        // With a badge, the reward layout and its guide icon show; with showTag unset, the tag is
        // INVISIBLE, not GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE),
            listOf(first.layoutRf.visibility, first.ivRfGuideIcon.visibility, first.ivTag.visibility))
        // The guide icon is tapped and the looper idled before navigation is checked; no result of
        // that tap is asserted.
        first.ivRfGuideIcon.performClick()
        ShadowLooper.idleMainLooper()

        first.btnNavigate.performClick()
        // Navigation builds a geo URI from the item's lat, lng and name.
        assertEquals("geo:1.5,2.5?q=1.5,2.5(Station)", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(1, HomeUiHost.events("hh_hotmap_recommend_navigate_ck").size)
        val second = (rows.row(1) as CommonItemHotMapRecommendViewHolder.BindingViewHolder).binding
        // Without a badge the reward layout is GONE; showTag true makes the tag VISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(second.layoutRf.visibility, second.ivTag.visibility))
        // One show event per bound row is expected, so two rows give two.
        assertEquals(2, HomeUiHost.events("hh_hotmap_recommend_sw").size)
    }
}
