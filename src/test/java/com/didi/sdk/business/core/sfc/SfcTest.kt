/*
 * Exercises the carpool pages against a local backend. Each test registers a fixed JSON answer for
 * a path and starts a request through a fragment, a top-level suspend function or a callback. It
 * then waits on HomeUiHost until the result lands and checks the sent query and body, the toasts
 * and the view models' LiveData. Several tests skip the network and feed responses straight into
 * callbacks, to check how errno and data drive view model state. setUp restarts and resets the
 * backend so answers and recorded requests do not carry over between tests.
 */
package com.didi.sdk.business.core.sfc

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.home.HomeUiHost
import backend.LocalBackend
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragmentAddressListener
import com.didi.sdk.business.core.sfc.home.viewmodel.PublishTravelCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCHomeViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SfcIndexCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.SfcOrderListCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.checkStriveOrder
import com.didi.sdk.business.core.sfc.home.viewmodel.checkTravelStatusTask
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import routedialog.RouteDialogFragment
import seatcount.SeatCountResolver
import travelroute.TravelRouteDialogManager

/** The carpool pages' requests to the local backend, their callbacks and the view models they fill. */
@RunWith(RobolectricTestRunner::class)
class SfcTest {

    @Before
    fun setUp() {
        LocalBackend.start()
        LocalBackend.reset()
    }

    /**
     * Counts requests instead of taking one, since the route test sends several.
     */
    private fun routeQueries() = LocalBackend.received().count { it.path == "/sfc/dQueryRoute" }

    /**
     * single fails unless exactly one request reached the path; query and body are joined so a
     * parameter can be found in either.
     */
    private fun sent(path: String) = LocalBackend.received().single { it.path == path }.let { it.query + "&" + it.body }

    @Test
    fun pickedAddressLabelsTheFilterAndReloadsTheFirstListFilteredByIt() {
        LocalBackend.answer("/dGetSfcOrderList", """{"errno":0}""")
        val activity = HomeUiHost.activity()
        val fragment = MatchOrderListFragment()
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val label = fragment.requireView().findViewById<TextView>(R.id.sfc_filter_content)
        val panel = fragment.requireView().findViewById<View>(R.id.sfc_filter_panel)
        // Tapping the label is expected to open the filter panel before any address is picked.
        label.performClick()
        assertEquals(View.VISIBLE, panel.visibility)

        // Two addresses are passed, and the second one, Harbour, is expected to become the label,
        // the helper's selection and the area_name of the reload.
        MatchOrderListFragmentAddressListener(fragment)
            .onAddressSelected(Address().apply { name = "North" }, Address().apply { name = "Harbour" })

        assertEquals("Harbour", label.text.toString())
        assertEquals(View.GONE, panel.visibility)
        assertEquals("Harbour", fragment.getFilterHelper().selectedAddress?.name)
        val lists = ViewModelProvider(fragment).get(SFCMatchOrderListViewModel::class.java)
        // Waits until list 0 is filled from the errno 0 answer.
        HomeUiHost.await { lists.orderListLiveData(0).value != null }
        assertTrue(sent("/dGetSfcOrderList").contains("area_name=Harbour"))
        // Exactly one click event is expected, with popular_select in it.
        assertTrue(HomeUiHost.events("hh_sfc_filter_content_ck").single().contains("popular_select"))
    }

    @Test
    fun travelStatusCheckGivesTheServersStatus() {
        LocalBackend.answer("/dCheckTravelStatus", """{"errno":0,"data":{"status":3}}""")
        var result: Triple<Boolean, Int?, String?>? = null
        // The callback may arrive after runBlocking returns, so the result is awaited below.
        // Expected: ok true, status 3 from data, and no message.
        runBlocking { checkTravelStatusTask("t-7") { ok, status, msg -> result = Triple(ok, status, msg) } }
        HomeUiHost.await { result != null }
        assertEquals(Triple(true, 3, null), result)
        assertTrue(sent("/dCheckTravelStatus").contains("travel_id=t-7"))
    }

    @Test
    fun strivenOrderCheckFailsWithTheServersMessageAndChooseOrderPageIsFetched() {
        LocalBackend.answer("/dCheckStriveOrder", """{"errno":4,"errmsg":"taken"}""")
        LocalBackend.answer("/dGetSfcChooseOrderPage", """{"errno":0}""")
        var striven: Boolean? = null
        var page: SFCChooseOrderResponse? = null
        runBlocking {
            // errno 4 should make the check report false and toast the server's errmsg.
            checkStriveOrder("o-9") { striven = it }
            SFCChooseOrderBiz.getSfcChooseOrderPage("t-9", object : NetRequestCallback<SFCChooseOrderResponse> {
                override fun onReceiveResponse(url: String?, response: SFCChooseOrderResponse?) { page = response }
                override fun onReceiveError(url: String?, response: BaseNetResponse?) {}
            })
        }
        // Both callbacks are awaited together, since either may arrive after runBlocking returns.
        HomeUiHost.await { striven != null && page != null }
        assertEquals(false, striven)
        assertEquals("taken", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("/dGetSfcChooseOrderPage").contains("travel_id=t-9"))
    }

    @Test
    fun routeQueryShowsOneRouteDialogOnTheTopPageOrToastsTheError() {
        LocalBackend.answer("/sfc/dQueryRoute", """{"errno":0,"data":{"title":"Route","content":"A to B"}}""")
        val activity = HomeUiHost.activity()
        // The first query for t-1 should put a RouteDialogFragment on the top page.
        TravelRouteDialogManager.requestRoute("t-1")
        HomeUiHost.await { activity.supportFragmentManager.fragments.any { it is RouteDialogFragment } }
        // A second query for the same trip is sent, yet after idling only one route dialog is
        // expected.
        TravelRouteDialogManager.requestRoute("t-1")
        HomeUiHost.await { routeQueries() == 2 }
        HomeUiHost.idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is RouteDialogFragment })
        // Dismissed so the error half starts with no dialog.
        TravelRouteDialogManager.dismissDialog()

        LocalBackend.answer("/sfc/dQueryRoute", """{"errno":5,"errmsg":"no route"}""")
        TravelRouteDialogManager.requestRoute("t-2")
        // errno 5 toasts the server's errmsg instead of showing a dialog.
        HomeUiHost.await { ShadowToast.getTextOfLatestToast() == "no route" }
        // An empty trip id sends no request: the count stays at three, two for t-1 and one for
        // t-2.
        TravelRouteDialogManager.requestRoute("")
        HomeUiHost.idle()
        assertEquals(3, routeQueries())
    }

    @Test
    fun indexIsHandledOnlyWhenItDiffersFromTheKeptOne() {
        val model = SFCHomeViewModel()
        var handled = 0
        // Counts each value delivered to indexLiveData.
        model.indexLiveData.observeForever { handled++ }
        val callback = SfcIndexCallback(model)
        fun index(json: String) = SFCIndexResponse().apply { data = JsonParser.parseString(json) }

        callback.onReceiveResponse(null, index("""{"cards":[1]}"""))
        HomeUiHost.idle()
        // Set to true so the test can see that the repeated response still clears loading.
        model.loadingLiveData.value = true
        // Same cards as the kept index: not handled again, but loading goes back to false.
        callback.onReceiveResponse(null, index("""{"cards":[1]}"""))
        HomeUiHost.idle()
        assertEquals(1, handled)
        assertEquals(false, model.loadingLiveData.value)

        // Different cards replace the kept index and are handled, which brings the count to two.
        callback.onReceiveResponse(null, index("""{"cards":[2]}"""))
        HomeUiHost.idle()
        assertEquals(2, handled)
        assertEquals("""{"cards":[2]}""", model.state.sfcIndex.toString())

        // A nonzero errno clears both the kept index and the LiveData, and loading ends false.
        callback.onReceiveResponse(null, SFCIndexResponse().apply { errno = 1; data = JsonParser.parseString("{}") })
        HomeUiHost.idle()
        assertNull(model.state.sfcIndex)
        assertNull(model.indexLiveData.value)
        assertEquals(false, model.loadingLiveData.value)
    }

    @Test
    fun orderListResultsGoToTheListOfTheirIndex() {
        val lists = SFCMatchOrderListViewModel()
        val page = SFCOrderResponse()
        // The index given to the callback, 2, picks the list that receives the page; list 0 stays
        // empty.
        SfcOrderListCallback(lists, 2).onReceiveResponse(null, page)
        HomeUiHost.idle()
        assertEquals(page, lists.orderListLiveData(2).value)
        assertNull(lists.orderListLiveData(0).value)

        // An error for index 2 sets that list back to null and toasts the errmsg.
        SfcOrderListCallback(lists, 2).onReceiveResponse(null, SFCOrderResponse().apply { errno = 5; errmsg = "busy" })
        HomeUiHost.idle()
        assertNull(lists.orderListLiveData(2).value)
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedPublishToastsTheLocalTipWhenTheServerGivesNone() {
        val model = SFCHomeViewModel()
        var result: Pair<Boolean, String>? = null
        // errno 7 with no errmsg. The callback is expected to report false with an empty id, copy
        // errno into the model and toast the local fallback text.
        PublishTravelCallback({ ok, id -> result = ok to id }, model)
            .onReceiveResponse(null, SFCPublishTravelResponse().apply { errno = 7 })
        HomeUiHost.idle()
        assertEquals(false to "", result)
        assertEquals(7, model.errno)
        assertEquals("Publishing the trip failed, please try again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun seatCountFallsBackToTheMaximumAndIsCappedByIt() {
        fun info(count: Int?, max: Int?) = ConfirmInfo().apply { seatInfo = ConfirmInfo.SeatInfo().apply { seatCount = count; maxSeat = max } }
        // No confirm info at all gives 4.
        assertEquals(4, SeatCountResolver.resolveSeatCount(null))
        // Six requested with a maximum of 3 is capped to 3.
        assertEquals(3, SeatCountResolver.resolveSeatCount(info(6, 3)))
        assertEquals(2, SeatCountResolver.resolveSeatCount(info(2, 3)))
        // A count of 0 falls back to the maximum, 3.
        assertEquals(3, SeatCountResolver.resolveSeatCount(info(0, 3)))
        // No count and a maximum of 0 give 4 again.
        assertEquals(4, SeatCountResolver.resolveSeatCount(info(null, 0)))
    }
}
