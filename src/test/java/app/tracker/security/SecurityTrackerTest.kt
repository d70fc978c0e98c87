/*
 * Checks the security tracker's helpers as the tracker SDK would drive them. TrackerSession takes
 * its values from an ITrackerContext, saves the country and the coordinate to prefs in a non-plain
 * form, and compares them on later calls. GatewayConfig takes its keys and address from the two
 * contexts. TimedCache keeps timestamped items inside a window with a minimum gap between them.
 * BoundedQueue evicts the oldest items to a listener. Session and Point are fixed fakes that
 * supply the SDK interfaces.
 */
package app.tracker.security

import android.content.Context
import com.didichuxing.tracklib.AppSource
import com.didichuxing.tracklib.Country
import com.didichuxing.tracklib.ExtraData
import com.didichuxing.tracklib.GPSCoordinate
import com.didichuxing.tracklib.IEnvContext
import com.didichuxing.tracklib.ITrackerContext
import com.didichuxing.tracklib.model.TimedModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.PrefsUtil

/** The security tracker's session, gateway config and timed collections, as the tracker SDK drives them. */
@RunWith(RobolectricTestRunner::class)
class SecurityTrackerTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Returns driver id "42" and coordinate GCJ02 every time. Country, app source and biz type are
     * set per test.
     */
    private class Session(
        private val country: Country?, private val source: AppSource?, private val biz: Int
    ) : ITrackerContext {
        override fun getAppKey() = "key"
        override fun getAppSecret() = "secret"
        override fun getToken() = "token"
        override fun getDriverId() = "42"
        override fun getBizType() = biz
        override fun getDataSourceType() = 1
        override fun getCountry() = country
        override fun getGPSCoordinate() = GPSCoordinate.GCJ02
        override fun getAppSource() = source
    }

    private class Point(private val time: Long) : TimedModel {
        override fun getTimeStamp() = time
    }

    @Test
    fun sessionUpdateSavesCountryAndCoordinateEncryptedAndLoadsThemBack() {
        val session = TrackerSession()
        session.update(Session(Country("MX"), null, 1), ExtraData("extra"))
        // saveToPrefs writes exactly two entries, and neither holds the plain country text.
        session.saveToPrefs(app)

        val stored = PrefsUtil.getPrefs(app).all
        assertEquals(2, stored.size)
        assertFalse(stored.values.contains("MX"))
        // A new session whose context has no country still reads both values back from prefs.
        val reloaded = TrackerSession().apply { update(Session(null, null, 1), null) }
        assertEquals("MX", reloaded.loadDriverCountry(app))
        assertEquals("GCJ02", reloaded.loadDriverCoordinate(app))
        assertTrue(session.isDriverCountrySame(app) && session.isCoordinateSaved(app))
        assertEquals("42", session.fullDriverId)
        assertEquals("extra", session.extraData)

        // Once the session's country is BR, it no longer matches the saved MX.
        session.update(Session(Country("BR"), null, 1), null)
        assertFalse(session.isDriverCountrySame(app))
    }

    @Test
    fun hitchhikingSessionPrefixesTheDriverIdOnlyWithItsBizType() {
        // The "C" prefix appears only with the hitchhiking source together with the hitchhiking
        // biz type. The same source with biz 1 keeps "42".
        val hitch = SecurityTrackerConstants.HitchhikingSource.hitchhikingType
        assertEquals("C42", TrackerSession().apply { update(Session(null, AppSource.DIDI_HITCHHIKING, hitch), null) }.fullDriverId)
        assertEquals("42", TrackerSession().apply { update(Session(null, AppSource.DIDI_HITCHHIKING, 1), null) }.fullDriverId)
    }

    @Test
    fun gatewayConfigTakesKeysAndAddressFromTheContextsButKeepsDefaultsForEmptyValues() {
        // The key and secret come from ITrackerContext. The empty KOP URL is ignored, so
        // defaultGateway stays, while the non-empty headers are taken.
        GatewayConfig.applyContext(Session(null, null, 1))
        GatewayConfig.applyEnvContext(object : IEnvContext {
            override fun getUrlKop() = ""
            override fun getKopHeaders() = mapOf("h" to "v")
        })
        assertEquals("key", GatewayConfig.getAppKey())
        assertEquals("secret", GatewayConfig.getAppSecret())
        assertEquals(GatewayConfig.defaultGateway, GatewayConfig.getUrlKop())
        assertEquals(mapOf("h" to "v"), GatewayConfig.getKopHeaders())
    }

    @Test
    fun timedCacheDropsExpiredTooCloseAndRepeatedItemsAndReadsHalfOpenWindows() {
        val now = System.currentTimeMillis()
        // The window is 10 s and the minimum gap is 1 s. Trace: now-60000 is outside the window
        // and dropped; now-5000 is kept; now-4500 is only 500 ms later and dropped; now-4000 is
        // kept and its repeat dropped; now-2000 and now are kept.
        val cache = TimedCache<Point>(10_000L, false)
        cache.setMinIntervalMillis(1_000L)
        listOf(now - 60_000, now - 5_000, now - 4_500, now - 4_000, now - 4_000, now - 2_000, now)
            .forEach { cache.add(Point(it)) }

        val times = cache.toList().map { it.timeStamp }
        assertEquals(listOf(now - 5_000, now - 4_000, now - 2_000, now), times)
        // The range includes its start and excludes its end, so now is not returned. A reversed
        // range gives an empty list.
        assertEquals(listOf(now - 4_000, now - 2_000), cache.getBetween(now - 4_000, now).map { it.timeStamp })
        assertTrue(cache.getBetween(now, now - 1).isEmpty())
        // getRecent(2) returns the two newest items, oldest first.
        assertEquals(listOf(now - 2_000, now), cache.getRecent(2).map { it.timeStamp })
        // drainAll returns all four items and empties the cache, so peek then gives null.
        assertEquals(4, cache.drainAll().size)
        assertTrue(cache.isEmpty)
        assertNull(cache.peek())
    }

    @Test
    fun boundedQueueKeepsOrderAndEvictsTheOldestToItsListener() {
        val evicted = mutableListOf<Int>()
        // Capacity is 3. Offering 1 to 5 evicts 1 and then 2 to the listener, and drainToList
        // returns the rest in order and leaves size 0.
        val queue = BoundedQueue<Int>(3) { evicted.add(it) }
        (1..5).forEach { queue.offer(it) }
        assertEquals(listOf(1, 2), evicted)
        assertEquals(listOf(3, 4, 5), queue.drainToList())
        assertEquals(0, queue.size())
    }
}
