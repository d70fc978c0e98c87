/*
 * Checks three areas under Robolectric. NmeaHelper keeps the altitude from the latest GGA
 * sentence, but reports it only while the location set on it matches that sentence's position in
 * map coordinates; otherwise it reports -1. LocationAdapter forwards each fix to its listener as a
 * copy converted with CoordTransform. The last test pins the distance formulas and tolerances of
 * the two GeoUtils classes, GeoDistance and LatLngConverter.
 */
package d1

import android.location.Location
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didi.flp.data_structure.FLPLocation
import geo.CoordTransform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renrolia.GeoDistance
import renrolia.LatLngConverter

/** NMEA GGA altitude for the current fix, the FLP adapter's map-coordinate copies, and geometry. */
@RunWith(RobolectricTestRunner::class)
class NmeaAndGeometryTest {
    /**
     * A GGA sentence at 31°12'N 121°30'E, that is 31.2 and 121.5, with an altitude field of 12.5
     * metres.
     */
    private val gga = "\$GPGGA,023042.00,3112.0000,N,12130.0000,E,1,08,0.9,12.5,M,8.1,M,,*47"

    /**
     * Raw fix with altitude 3.0, so the adapter test can check that altitude is carried over.
     */
    private fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng; altitude = 3.0 }

    /**
     * transform takes longitude first and returns longitude at index 0, so the pair is swapped
     * back into a Location.
     */
    private fun mapped(lat: Double, lng: Double) = CoordTransform.transform(lng, lat, 0.0).let { at(it[1], it[0]) }

    @Test
    fun altitudeComesFromTheLatestGgaThatMatchesTheFixInMapCoordinates() {
        val nmea = NmeaHelper(RuntimeEnvironment.getApplication())
        nmea.setLocation(mapped(31.2, 121.5))
        // No GGA has been heard yet, so the helper reports -1.
        assertEquals(-1f, nmea.altitude)
        nmea.onNmea(gga, 1L)
        // The RMC sentence, the cut-off sentence and the null are all ignored; only the GGA sets
        // the altitude.
        nmea.onNmea("\$GPRMC,023043.00,A,3112.0000,N,12130.0000,E,0.0,0.0,010124,,,A*6C", 2L)
        nmea.onNmea("\$G", 3L)
        nmea.onNmea(null, 4L)
        assertEquals(12.5f, nmea.altitude)

        nmea.setLocation(at(31.2, 121.5))
        // The raw fix does not match the GGA position in map coordinates, so the altitude falls
        // back to -1.
        assertEquals(-1f, nmea.altitude)

        // GNGGA is accepted as well as GPGGA. It arrives before the fix and is still used once a
        // fix at -31.2, -58.5 is set, so the test expects this southern point to match without
        // being shifted.
        nmea.onNmea("\$GNGGA,023044.00,3112.0000,S,05830.0000,W,1,08,0.9,40.0,M,8.1,M,,*47", 5L)
        nmea.setLocation(at(-31.2, -58.5))
        assertEquals(40.0f, nmea.altitude)
        // clear drops the stored sentence, and the altitude returns to -1.
        nmea.clear()
        assertEquals(-1f, nmea.altitude)
    }

    @Test
    fun adapterHandsListenersAMapCoordinateCopy() {
        val got = mutableListOf<Location>()
        val adapter = LocationAdapter()
        val fix = at(31.2, 121.5)
        // This fix is dispatched before any listener is set and is not delivered, so got ends up
        // with exactly one entry.
        adapter.dispatchLocation(fix)
        adapter.setListener(object : FlpListener {
            override fun onStatusChanged(i: Int) {}
            override fun onFlpLocation(fLPLocation: FLPLocation) {}
            override fun onLocationChanged(location: Location) {
                got.add(location)
            }
        })
        adapter.dispatchLocation(fix)

        val expected = mapped(31.2, 121.5)
        assertEquals(expected.latitude, got.single().latitude, 1e-9)
        assertEquals(expected.longitude, got.single().longitude, 1e-9)
        assertEquals(3.0, got.single().altitude, 0.0)
        // The listener receives a converted copy, while the original fix keeps its raw latitude
        // and is a different object.
        assertEquals(31.2, fix.latitude, 0.0)
        assertTrue(got.single() !== fix)
    }

    @Test
    fun distancesMatchKnownValuesAndNearEqualityHasItsTolerance() {
        // One degree of latitude on a sphere of radius 6370693.5 m, the radius these two utilities
        // are expected to use; both take longitude before latitude.
        val degreeOnTheirSphere = 6370693.5 * Math.PI / 180
        assertEquals(degreeOnTheirSphere, or.GeoUtils.calcDistance(121.0, 31.0, 121.0, 32.0), 1e-3)
        assertEquals(degreeOnTheirSphere, app.departure.GeoUtils.calculateDistance(121.0, 31.0, 121.0, 32.0), 1e-3)
        assertEquals(0.0, or.GeoUtils.calcDistance(121.4737, 31.2304, 121.4737, 31.2304), 0.0)
        // GeoDistance uses a radius of 6371000 m and takes LatLng values in latitude, longitude
        // order.
        assertEquals(6371000 * Math.PI / 180, GeoDistance.distanceBetween(LatLng(31.0, 121.0), LatLng(32.0, 121.0)), 1e-3)
        assertEquals(1_067_000.0, GeoDistance.distanceBetween(LatLng(39.9042, 116.4074), LatLng(31.2304, 121.4737)), 3000.0)
        assertEquals(111_195.0, GeoDistance.distanceBetweenGeos(DoubleGeo(31.0, 121.0), DoubleGeo(32.0, 121.0)), 2.0)
        // A null point gives 0 instead of throwing.
        assertEquals(0.0, GeoDistance.distanceBetween(null, LatLng(1.0, 1.0)), 0.0)

        // A latitude gap of 0.000008 degrees is within isNearlyEqual's tolerance and 0.00002 is
        // not, while isSameCoordinate rejects even 0.000008.
        assertTrue(or.GeoUtils.isNearlyEqual(LatLng(39.9, 116.4), LatLng(39.900008, 116.4)))
        assertFalse(or.GeoUtils.isNearlyEqual(LatLng(39.9, 116.4), LatLng(39.90002, 116.4)))
        assertFalse(app.departure.GeoUtils.isSameCoordinate(LatLng(39.9, 116.4), LatLng(39.900008, 116.4)))
        // GOOGLE maps to wgs84, and a null vendor falls back to gcj02.
        assertEquals("wgs84", or.GeoUtils.getCoordType(MapVendor.GOOGLE))
        assertEquals("gcj02", or.GeoUtils.getCoordType(null))
        // convertList copies latitude and longitude unchanged into the other LatLng type.
        val converted = LatLngConverter.convertList(listOf(com.didi.map.outer.model.LatLng(31.2, 121.5)))
        assertEquals(listOf(31.2 to 121.5), converted.map { it.latitude to it.longitude })
    }
}
