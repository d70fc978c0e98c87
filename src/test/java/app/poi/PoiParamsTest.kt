/*
 * Checks, under Robolectric, how address parameters and POI-select parameters convert in both
 * directions, how the factory fills request parameters from inputs and from the shared location,
 * and what the drop-off analytics record. Each test builds its inputs in place and asserts on the
 * returned objects. assertSame shows which values are passed on as the same reference. One test
 * writes to the process-wide LocationProvider and puts the earlier latitude, longitude, city id
 * and city name back at its end. Analytics output is read from ShadowLog under the Omega tag.
 */
package app.poi

import app.maptrack.PoiParamConverter
import app.poi.track.DropoffTracker
import com.didi.sdk.business.api.LocationProvider
import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import poiinput.PoiSelectInput
import poiinput.ReverseGeoInput

/** POI request parameters: the converter, the factory and the drop-off analytics. */
@RunWith(RobolectricTestRunner::class)
class PoiParamsTest {

    @Test
    fun addressParamsBecomePoiSelectParamsAndBack() {
        // The extras map is checked by identity below, so the converter has to pass this map on as
        // it is.
        val extras = mapOf<String, Any>("scene" to "home")
        val address = AddressParam<Any, Any>().apply {
            // These four scalar fields are compared after the round trip. An addressType of 3 is
            // one of the codes that the next test maps.
            coordinate_type = "wgs84"; requester_type = "2"; addressType = 3; query = "maple"
            targetAddress = RpcPoiBaseInfo().apply { displayname = "Maple" }
            setExtraParam(extras)
        }
        // The result carries coordinate_type as coordinateType and keeps the same extras map. It
        // places targetAddress as the base_info of the RpcPoi in the start pair.
        val select = PoiParamConverter.toPoiSelectParam(address)
        assertEquals("wgs84", select.coordinateType)
        assertSame(extras, select.extraParam)
        assertSame(address.targetAddress, select.startPoiAddressPair.rpcPoi.base_info)

        // Converting back restores all four scalars and the same targetAddress object, so no data
        // is lost for these fields.
        val back = PoiParamConverter.toAddressParam(select)
        assertEquals(listOf<Any?>("wgs84", "2", 3, "maple"), listOf(back.coordinate_type, back.requester_type, back.addressType, back.query))
        assertSame(address.targetAddress, back.targetAddress)
        // A null input gives null and does not throw.
        assertNull(PoiParamConverter.toPoiSelectParam(null))
    }

    @Test
    fun homeAndCompanyHaveAddressTypeCodes() {
        // Worked mapping: addressType 3 gives code 1, 4 gives 2, and 1 or 0 give -1.
        // PoiSelectParam follows the same rule, and 5 also gives -1.
        assertEquals(listOf(1, 2, -1, -1), listOf(3, 4, 1, 0).map { t -> PoiParamConverter.getAddressTypeCode(AddressParam<Any, Any>().apply { addressType = t }) })
        assertEquals(listOf(1, 2, -1), listOf(3, 4, 5).map { t -> PoiParamConverter.getAddressTypeCode(PoiSelectParam<Any, Any>().apply { addressType = t }) })
    }

    @Test
    fun countryCodesAreStampedOnEveryListedPoi() {
        val a = arrayListOf(RpcPoi(RpcPoiBaseInfo()), RpcPoi())
        val b = arrayListOf(RpcPoi(RpcPoiBaseInfo()))
        // The null between the two lists is accepted without failure. Each POI that has base_info
        // gets countryId 86 and countryCode "CN".
        PoiParamConverter.applyCountryCodeToPoiList(86, "CN", a, null, b)
        assertEquals(listOf(86 to "CN", 86 to "CN"), listOf(a[0], b[0]).map { it.base_info.countryId to it.base_info.countryCode })
        // A POI that had no base_info still has none afterwards; the method does not create one.
        assertNull(a[1].base_info)
    }

    @Test
    fun poiSelectInputGivesDefaultsHintsAndLocalCities() {
        val location = LocationProvider.getInstance()
        // The location is saved here because LocationProvider is a shared instance, and it is
        // restored at the end.
        val was = listOf(location.lat, location.lng, location.cityId, location.cityName)
        location.updateLocation(31.2, 121.4)
        location.updateCity("21", "Shanghai")
        val cities = PoiSelectInput.Cities(listOf(PoiSelectInput.Cities.City(21, mapOf("zh" to "上海", "en" to "Shanghai"))))
        // The productId "x7" is not numeric, and productid comes out as 0. The only city name in
        // the resulting list is "Shanghai", which matches that city's "en" entry.
        val param = PoiSelectParamFactory.toPoiSelectParam(PoiSelectInput(productId = "x7", addressType = 2, cities = cities))
        // By default the coordinate type is gcj02 and the hint is fixed text. city_id 21 and the
        // start latitude 31.2 match the location set above.
        assertEquals("gcj02", param.coordinateType)
        assertEquals("Where are you going?", param.searchHint)
        assertEquals(2, param.addressType)
        assertEquals(0, param.productid)
        assertEquals(21, param.city_id)
        assertEquals(31.2, param.startPoiAddressPair.rpcPoi.base_info.lat, 0.0)
        assertEquals(listOf("Shanghai"), param.cityList.map { it.name })
        // An addressType of 7 is not kept and becomes 0.
        assertEquals(0, PoiSelectParamFactory.toPoiSelectParam(PoiSelectInput(addressType = 7)).addressType)
        location.updateLocation(was[0] as Double, was[1] as Double)
        location.updateCity(was[2] as String, was[3] as String)
    }

    @Test
    fun reverseGeoParamsTakeTheLocationAndItsCoordinateType() {
        // The productId string "3" becomes 3. The accuracy 8f is kept as the string "8.0".
        // Latitude goes into targetAddress and longitude into currentAddress. This "gps" location
        // yields wgs84.
        val wgs = PoiSelectParamFactory.toReverseGeoParam(ReverseGeoInput("3", location = ReverseGeoInput.Location(1.5, 2.5, 8f, "gps", 4)))
        assertEquals(listOf<Any?>(3, "wgs84", 1.5, 2.5, "8.0", "gps"),
            listOf(wgs.productid, wgs.coordinate_type, wgs.targetAddress.lat, wgs.currentAddress.lng, wgs.userLocAccuracy, wgs.userLocProvider))
        // A location with a null provider and last field 1 yields gcj02. With no location at all,
        // coordinate_type stays null.
        val gcj = PoiSelectParamFactory.toReverseGeoParam(ReverseGeoInput(location = ReverseGeoInput.Location(1.0, 1.0, 1f, null, 1)))
        assertEquals("gcj02", gcj.coordinate_type)
        assertNull(PoiSelectParamFactory.toReverseGeoParam(ReverseGeoInput()).coordinate_type)
    }

    @Test
    fun dropoffEventsCarryThePageAndDuration() {
        // With addressType 5, the tips-bar event reports page_id=waypoint. Even with a null second
        // argument, the passager_id and searchid keys are still present.
        val param = PoiSelectParam<Any, Any>().apply { addressType = 5; entrancePageId = "homepage" }
        DropoffTracker.trackTipsBarShow(param, null, true)
        // A duration of 2500 ms is reported in seconds, as 2.5.
        DropoffTracker.trackPageDuration(null, 2500)
        val events = ShadowLog.getLogsForTag(Omega.TAG).map { it.msg }
        // single fails unless the event was logged exactly once.
        val tips = events.single { it.startsWith("map_wyc_sug_tipsbar_sw ") }
        listOf("page_id=waypoint", "is_have_search_button=1", "passager_id=", "searchid=").forEach { assert(tips.contains(it)) { tips } }
        assert(events.single { it.startsWith("map_wyc_select_dropoff_map_page_ex ") }.contains("pub_page_duration=2.5"))
    }
}
