/*
 * Checks LocationFlavor.updateCityId against answers from the local backend: where each request
 * goes, what is saved into the Business city info, and when a retry is asked for. The first call
 * goes to the reverse path. Each answer carries a region whose base URL and path the following
 * call uses. A retry-limit toggle with an excluded city rules retries, and a recovery toggle rules
 * the county data sent.
 */
package com.didi.sdk.foundation.location

import app.home.HomeUiHost.await
import backend.LocalBackend
import com.didi.sdk.business.api.Business
import com.didi.sdk.business.api.LocationProvider
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reverse-geocoding the city id through the request layer, answered by the local backend. */
@RunWith(RobolectricTestRunner::class)
class LocationFlavorTest {
    private class Outcome {
        /**
         * Stays null until onRetry is called, and remains null when the request fails outright.
         */
        var retry: Boolean? = null
        var cityId: String? = null
        var failed = false
        /**
         * update() waits until either callback has fired.
         */
        val done get() = cityId != null || failed
    }

    @Before
    fun setUp() {
        LocalBackend.start()
        LocalBackend.reset()
        // City info, city and location are cleared, so each test starts with no saved city and
        // with coordinates 0,0.
        Business.getInstance().cityInfo = null
        LocationProvider.getInstance().updateCity(null, null)
        LocationProvider.getInstance().updateLocation(0.0, 0.0)
    }

    @After
    fun tearDown() {
        Apollo.clearToggle("hhdriver_city_id_config")
        Apollo.clearToggle("hhdriver_city_id_recovery")
    }

    private fun reply(path: String, cityId: String, errno: Int = 0) = LocalBackend.answer(path,
        """{"errno":$errno,"cityId":"$cityId","cityName":"C$cityId","countyId":"9$cityId",
           "data":{"areaId":"8$cityId","region":{"baseUrl":"https://api.driver.example/","path":"location/city/v2","isCountyNeeded":true}}}""")

    private fun update(retryCount: Int): Outcome {
        val out = Outcome()
        LocationFlavor.updateCityId(object : LocationProvider.Callback {
            override fun onSuccess(cityId: String) {
                out.cityId = cityId
            }

            override fun onFail() {
                out.failed = true
            }
        }, object : LocationFlavor.RetryCallback {
            override fun onRetry(isRetry: Boolean) {
                out.retry = isRetry
            }
        }, retryCount)
        await { out.done }
        return out
    }

    private fun lastBody(path: String) = LocalBackend.received().last { it.path == path }.body

    @Test
    fun cityIdIsSavedAndItsRegionAskedNextWithCoordinatesOnceRecovered() {
        reply("/location/city/reverse", "5")
        val first = update(0)
        assertEquals("5", first.cityId)
        assertEquals(false, first.retry)
        // The county id "85" comes from the answer's data.areaId, not from its top-level countyId
        // "95".
        assertEquals("5", Business.getInstance().cityId)
        assertEquals("85", Business.getInstance().cityInfo.countyId)

        // The next call follows the region from the previous answer to /location/city/v2 and sends
        // no county flag while recovery is off.
        reply("/location/city/v2", "6")
        assertEquals("6", update(0).cityId)
        assertFalse(lastBody("/location/city/v2").contains("is_need_county"))

        Apollo.setToggle("hhdriver_city_id_recovery", true, null)
        // With recovery on, the body carries the saved city id, the coordinates and
        // is_need_county=1.
        LocationProvider.getInstance().updateLocation(31.2, 121.5)
        assertEquals("6", update(0).cityId)
        val body = lastBody("/location/city/v2")
        assertTrue(body, body.contains("city_id=6") && body.contains("lat=31.2") && body.contains("is_need_county=1"))
    }

    @Test
    fun retryIsAskedWhileRetriesLastAndTheCityIsNotTheExcludedOne() {
        // Retry limit 2, with city 9 excluded; update's argument is passed on as retryCount.
        Apollo.setToggle("hhdriver_city_id_config", true, mapOf("retry_limit" to 2, "excluded_city_id" to "9"))
        reply("/location/city/reverse", "5")
        // The first answer asks for a retry and is still saved. A later retrying answer (6) is not
        // saved until retryCount 0 ends the retry.
        assertEquals(true, update(1).retry)
        assertEquals("5", Business.getInstance().cityId)

        reply("/location/city/v2", "6")
        assertEquals(true, update(1).retry)
        assertEquals("5", Business.getInstance().cityId)
        assertEquals(false, update(0).retry)
        assertEquals("6", Business.getInstance().cityId)

        reply("/location/city/v2", "9")
        // The excluded city ends retrying at once and is saved.
        assertEquals(false, update(1).retry)
        assertEquals("9", Business.getInstance().cityId)
    }

    @Test
    fun emptyOrZeroCityErrnoAndServerErrorsFail() {
        // City "0" counts as a failure, as do errno 1 and an unanswered request after reset. The
        // unanswered case never reaches onRetry and leaves cityId empty.
        reply("/location/city/reverse", "0")
        assertTrue(update(0).failed)
        reply("/location/city/reverse", "5", errno = 1)
        assertTrue(update(0).failed)
        LocalBackend.reset()
        val out = update(0)
        assertTrue(out.failed)
        assertEquals(null, out.retry)
        assertEquals("", Business.getInstance().cityId)
    }
}
