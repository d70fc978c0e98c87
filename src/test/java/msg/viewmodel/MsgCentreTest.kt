/*
 * Exercises the message centre against LocalBackend, which answers dGetMsgList requests through
 * handlers registered by each test. MsgViewModel.bindParams takes a ParamsManager and a Params for
 * a tab and page, loads that page, and publishes the list, the load-more state, the tabs and the
 * empty state as LiveData. ParamsManager records the page that was reached. The remaining tests
 * bind a message row and check the message-box view holder factory, the tracker and the
 * emergency-type policy in the host activity.
 */
package msg.viewmodel

import android.media.AudioManager
import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.home.HomeUiHost
import app.home.HomeUiHost.row
import app.messagebox.EmergencyTypePolicy
import app.messagebox.MessageViewHolderFactory
import backend.LocalBackend
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.msg.api.config.MsgTracker
import com.didi.sdk.business.core.msg.api.config.MsgViewHolderFactory
import fl.MsgItemModel
import gl.MsgItemBinding
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paging.Params
import paging.ParamsManager
import u80.ImageMessageHolder

/** The message centre: pages loaded from the server through MsgViewModel, its rows and its rules. */
@RunWith(RobolectricTestRunner::class)
class MsgCentreTest {

    private val path = "/driver/dGetMsgList"
    private val activity = HomeUiHost.activity()

    @Before
    fun setUp() {
        // Starts the backend and drops handlers left by earlier tests.
        LocalBackend.start()
        LocalBackend.reset()
    }

    /**
     * Builds a list response whose titles count up from m<from>, plus one tab entry; for example,
     * page(10, 7) holds m10 to m16.
     */
    private fun page(from: Int, count: Int) = """{"errno":0,"data":{"mList":[${
        (from until from + count).joinToString(",") { """{"mTitle":"m$it"}""" }}],"mTabDatas":[{}]}}"""

    /** The server answers page n of tab 3 with the given number of messages. */
    private fun serve(vararg counts: Int) = LocalBackend.handle(path) { r ->
        val n = Regex("page_num=(\\d+)").find(r.body)!!.groupValues[1].toInt()
        // Page n starts at index (n - 1) * 10 and holds counts[n - 1] messages, so serve(10, 7)
        // answers page 1 with m0..m9 and page 2 with m10..m16.
        LocalBackend.Answer.json(200, page((n - 1) * 10, counts[n - 1]))
    }

    /**
     * Distinct keys give each test its own MsgViewModel on the shared activity; reusing a key
     * returns the same instance, as the cache test does with c.
     */
    private fun model(key: String) = ViewModelProvider(activity).get(key, MsgViewModel::class.java)

    @Test
    fun firstPageOfATabShowsItsMessagesTaggedWithTheTab() {
        serve(10)
        val vm = model("a")
        val pages = ParamsManager()
        vm.bindParams(pages, Params(3, 0, 1))

        HomeUiHost.await { vm.homeMsgList.value?.size == 10 }
        assertTrue(vm.homeMsgList.value!!.all { it.msgTabType == 3 })
        // A full page of 10 messages offers loading more.
        assertEquals(MsgViewModel.SHOW_LOAD_MORE, vm.moreType.value)
        // The single {} in mTabDatas becomes one tab.
        assertEquals(1, vm.tabs.value!!.size)
        assertEquals(1, pages.page)
    }

    @Test
    fun loadingMoreAppendsThePageAndAShortPageIsTheLast() {
        serve(10, 7)
        val vm = model("b")
        val pages = ParamsManager()
        vm.bindParams(pages, Params(3, 0, 1))
        HomeUiHost.await { vm.homeMsgList.value?.size == 10 }

        vm.bindParams(pages, Params(3, 1, 2))
        // The second page has only 7 messages, so loading more is no longer offered and the list
        // holds 17 items.
        HomeUiHost.await { vm.moreType.value == MsgViewModel.SHOW_NO_MORE }
        assertEquals(17, vm.homeMsgList.value!!.size)
        assertEquals("m16", vm.homeMsgList.value!!.last().mTitle)
        assertEquals(2, pages.page)
    }

    @Test
    fun whenTheServerFailsAFirstLoadShowsTheCachedPage() {
        serve(4)
        model("c").bindParams(ParamsManager(), Params(3, 0, 1))
        HomeUiHost.await { model("c").homeMsgList.value?.size == 4 }
        // With no handler left, the next request fails; a new model for the same tab then shows
        // the 4 messages from the earlier successful load.
        LocalBackend.reset()

        val vm = model("d")
        vm.bindParams(ParamsManager(), Params(3, 2, 1))
        HomeUiHost.await { vm.homeMsgList.value?.size == 4 }
        assertEquals("m0", vm.homeMsgList.value!![0].mTitle)
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyState() {
        serve(0)
        val vm = model("e")
        vm.bindParams(ParamsManager(), Params(3, 0, 1))
        HomeUiHost.await { vm.emptyShowing.value == true }
        // An empty page turns on the empty state and never sets a list.
        assertNull(vm.homeMsgList.value)
    }

    @Test
    fun aMessageRowAsksToNotifyOnceAndAnswersOnTheNextResume() {
        val controller = HomeUiHost.controller()
        val clicked = mutableListOf<Int>()
        val adapter = MultiTypeAdapter(listOf(MsgItemModel.Item("7", "Phone overheating", 0L, MsgItemModel.Extra("Notify me"))))
        adapter.register(MsgItemModel.Item::class.java, pl.MsgItemAdapter { clicked += it })
        // HomeUiHost.rows lays out the adapter in the controller's activity, and row 0 is the
        // bound holder.
        val binding = (HomeUiHost.rows(controller.get(), adapter).row(0) as pl.MsgItemAdapter.BindingViewHolder).binding
        assertEquals("Phone overheating", binding.title.text.toString())

        HomeUiHost.freshClick()
        binding.action.performClick()
        // Two pause and resume cycles; the click result is expected to arrive only once.
        controller.pause().resume()
        controller.pause().resume()

        // The callback received position 0 once, the toast was shown, and one hh_msg_item_ck event
        // was tracked.
        assertEquals(listOf(0), clicked)
        assertEquals("You will be notified", ShadowToast.getTextOfLatestToast())
        assertEquals(1, HomeUiHost.events("hh_msg_item_ck").size)
    }

    @Test
    fun messageBoxRowsByViewTypeAndTrackingThroughTheAppTracker() {
        val parent = android.widget.FrameLayout(activity)
        val count = object : MsgViewHolderFactory.MsgCountCallback {
            override fun onMsgCount(msgCount: msgcount.MsgCount) {}
        }
        // View type 2 gets an ImageMessageHolder, and type 4 gets no holder.
        assertTrue(MessageViewHolderFactory().createViewHolder(parent, 2, count) is ImageMessageHolder)
        assertNull(MessageViewHolderFactory().createViewHolder(parent, 4, count))

        MsgTracker.track("hh_msgbox_sw", mutableMapOf("tab" to 3))
        // MsgTracker forwards the event and its parameters to the app tracker.
        assertTrue(HomeUiHost.events("hh_msgbox_sw").single().contains("tab=3"))
    }

    @Test
    fun emergencyTypeFollowsCallThenOnlineStateThenNetwork() {
        val policy = EmergencyTypePolicy()
        val context = RuntimeEnvironment.getApplication()
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        audio.mode = AudioManager.MODE_IN_CALL
        // During a call the answer is true.
        assertTrue(policy.isEmergencyType(true))
        audio.mode = AudioManager.MODE_NORMAL
        assertTrue(policy.isEmergencyType(false))
        // With no active network, an argument of true gives false.
        connectivity.setActiveNetworkInfo(null)
        assertFalse(policy.isEmergencyType(true))

        // startOff changes the online state for these asserts; endOff runs in finally so the state
        // is ended even if an assert fails.
        OnlineStateBusinessService.getInstance().startOff()
        try {
            assertTrue(policy.isEmergencyType(false))
            assertFalse(policy.isEmergencyType(true))
        } finally {
            OnlineStateBusinessService.getInstance().endOff(null)
        }
    }
}
