/*
 * Checks the address helpers without a server: converting RpcPoi to item records and back,
 * coordinate type names and codes, the click guard, match highlighting, city-suffix trimming, and
 * the AddressAdapter bound inside a plain activity. The adapter test lays out a RecyclerView at a
 * fixed 480 by 1600 size so that its rows exist as children to inspect and click. Actions records
 * the clicked positions and confirms every delete at once.
 */
package com.sdk.address.util

import android.app.Activity
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.address.address.bottom.AddressAdapter
import com.sdk.address.address.bottom.AddressDeleteCallback
import com.sdk.address.address.bottom.OnItemActionListener
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The POI list and the address utilities' rules. */
@RunWith(RobolectricTestRunner::class)
class AddressRulesTest {

    /**
     * Derives every field from the name so that a round trip can compare them all; lat can be set
     * to 0 for the POI at 0, 0 that the conversion leaves out.
     */
    private fun poi(name: String, lat: Double = 31.2) = RpcPoi(RpcPoiBaseInfo().apply {
        poi_id = "id-$name"; displayname = name; fullname = "$name Full"; address = "$name Rd"; addressAll = "$name Rd, Town"
        this.lat = lat; lng = 121.4; coordinate_type = "wgs84"; city_id = 21; city_name = "Shanghai"; srctag = "sug"
    }).apply { searchId = "s-1" }

    @Test
    fun aPoiKeepsItsValuesThroughAnItemRecord() {
        // The round trip keeps the listed base fields and takes searchId from the last argument,
        // s-9 rather than the POI's s-1. It replaces the srctag sug with a fixed cache tag.
        val back = MapAddressUtil.toRpcPoi(MapAddressUtil.toItemRecord(poi("Maple"), 1000L, "rec", 2, "s-9"))
        val info = back.base_info
        assertEquals(listOf<Any?>("id-Maple", "Maple", "Maple Full", "Maple Rd", "Maple Rd, Town", 31.2, 121.4, "wgs84", 21, "Shanghai"),
            listOf<Any?>(info.poi_id, info.displayname, info.fullname, info.address, info.addressAll, info.lat, info.lng, info.coordinate_type, info.city_id, info.city_name))
        assertEquals("s-9", back.searchId)
        assertEquals("android_recsug_na_cache_default", info.srctag)

        // Of the three POIs, the empty RpcPoi and the one at lat 0, lng 0 are left out, so only A
        // comes back. A null POI gives a null record.
        val records = MapAddressUtil.toItemRecords(listOf(poi("A"), RpcPoi(), poi("B", lat = 0.0).apply { base_info.lng = 0.0 }), 1L, "t", 0, "s")
        assertEquals(listOf("A"), MapAddressUtil.toRpcPois(records).map { it.base_info.displayname })
        assertNull(MapAddressUtil.toItemRecord(null, 1L, "t", 0, "s"))
    }

    @Test
    fun coordinateTypeNamesAndCodesMapBothWays() {
        // Codes 1, 2 and 3 give bd09, gcj02 and wgs84, and the unknown code 9 falls back to gcj02.
        // The names map back to 1, 2 and 3, while upper-case BD09, an empty string and null all
        // give 2.
        assertEquals(listOf("bd09", "gcj02", "wgs84", "gcj02"), listOf(1, 2, 3, 9).map { MapAddressUtil.coordTypeName(it) })
        assertEquals(listOf(1, 2, 3, 2, 2, 2), listOf("bd09", "gcj02", "wgs84", "BD09", "", null).map { MapAddressUtil.coordTypeCode(it) })
    }

    @Test
    fun clicksWithinASecondOfTheLastAreRefused() {
        // With the last click at 0, the first call passes and records its time, so an immediate
        // second call is refused. Once the last click is set 1000 ms back, a call passes again.
        MapAddressUtil.lastClickTimeMillis = 0
        assertTrue(MapAddressUtil.isClickAllowed())
        assertEquals(false, MapAddressUtil.isClickAllowed())
        MapAddressUtil.lastClickTimeMillis = System.currentTimeMillis() - 1000
        assertTrue(MapAddressUtil.isClickAllowed())
    }

    @Test
    fun highlightsEveryMatchAndTrimsTheCitySuffix() {
        // Every occurrence of each keyword gets a color span: in ab-ab-c, ab at 0–2 and 3–5, and c
        // at 6–7.
        val spans = TextSpanUtil.highlightMatchesAll(7, "ab-ab-c", "ab", "c").let { s ->
            s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.getSpanStart(it) to s.getSpanEnd(it) }.sortedBy { it.first }
        }
        assertEquals(listOf(0 to 2, 3 to 5, 6 to 7), spans)
        val context = RuntimeEnvironment.getApplication()
        // A trailing 市 is cut from 北京市 to give 北京, while 京市 stays whole and null gives an empty
        // string.
        assertEquals(listOf("北京", "京市", ""), listOf("北京市", "京市", null).map { TextSpanUtil.trimCitySuffix(context, it) })
    }

    class Actions : OnItemActionListener {
        val clicks = ArrayList<Int>()
        override fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.TrackParameter?, position: Int, subIndex: Int) {
            clicks += position
        }
        override fun reportWrong(address: RpcPoi) {}
        /**
         * Confirms each delete at once by calling back with the same POI, so the adapter goes
         * straight on to remove it.
         */
        override fun confirmDelete(address: RpcPoi, callback: AddressDeleteCallback?) {
            callback?.onDelete(address)
        }
    }

    @Test
    fun theListBindsItsFlagsAndDeletesTheConfirmedRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 480, 1600) })
        val adapter = AddressAdapter()
        list.adapter = adapter
        val actions = Actions()
        val pois = arrayListOf(poi("Maple"), poi("Oak"), poi("Pine"))
        val param = PoiSelectParam<Any, Any>().apply { query = "ak" }
        // The query ak matches only Oak among Maple, Oak and Pine; the test inspects that POI
        // through the second row.
        adapter.setData(true, pois, null, param, false, true, false, actions)
        list.measure(480, 1600); list.layout(0, 0, 480, 1600)

        // Row 1 is Oak. With these setData flags its delete view is shown and its report-wrong
        // view is hidden, and its name carries one color span, for ak.
        val second = list.getChildAt(1)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.poi_one_address_item_delete).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.poi_one_address_item_report_wrong).visibility)
        val name = second.findViewById<TextView>(R.id.poi_one_address_item_name).text as android.text.Spanned
        assertEquals(1, name.getSpans(0, name.length, ForegroundColorSpan::class.java).size)

        // The click reaches the listener with position 1. The delete click, confirmed by Actions,
        // removes Oak from the very list given to setData and leaves two items.
        MapAddressUtil.lastClickTimeMillis = 0
        second.performClick()
        assertEquals(listOf(1), actions.clicks)
        second.findViewById<View>(R.id.poi_one_address_item_delete).performClick()
        assertEquals(listOf("Maple", "Pine"), pois.map { it.base_info.displayname })
        assertEquals(2, adapter.itemCount)
    }
}
