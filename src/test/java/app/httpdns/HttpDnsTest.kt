package app.httpdns

import android.os.Looper
import backend.LocalBackend
import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.runSafely
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

/** HTTP-DNS as the app's start sets it up, asking the local backend's query path. */
@RunWith(RobolectricTestRunner::class)
class HttpDnsTest {

    companion object {
        /** Answers each asked host with one address, plus records that must be dropped. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            LocalBackend.start()
            LocalBackend.handle("/d") { r ->
                val hosts = URLDecoder.decode(r.body.removePrefix("hosts="), "UTF-8").split(" ")
                val records = hosts.joinToString(",") { """{"domain":"$it","ttl":60,"ips":[{"ip":"127.0.0.1"}]}""" }
                // The extra records have an empty domain, a ttl of 0, and a ttl of 5 with no ips,
                // in that order.
                LocalBackend.Answer.json(200, """{"code":0,"data":[$records,{"domain":"","ttl":60},{"domain":"gone.example","ttl":0},{"domain":"bare.example","ttl":5}]}""")
            }
        }

        /**
         * Polls for up to 10 s, idling the main looper between tries.
         */
        fun <T> await(get: () -> T?): T {
            val end = System.currentTimeMillis() + 10_000
            while (get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // If the time runs out, !! turns the still-null result into a failure.
            return get()!!
        }
    }

    @Test
    fun theStartResolvesTheAppsHosts() {
        // config must already be set by the start; only its first host is checked.
        val host = HttpDnsManager.config!!.hosts.first()
        val record = await { HttpDnsManager.record(host) }
        assertEquals("127.0.0.1", record.ips!!.single().ip)
        // The last request on "/d" is the one the start made for this host.
        val sent = LocalBackend.received().last { it.path == "/d" }
        assertTrue(sent.query, sent.query.startsWith("v=1.0.0&ipv6=1"))
        // The query must not spell out a null user id.
        assertFalse(sent.query, sent.query.contains("uid=null"))
    }

    @Test
    fun onlyRecordsWithADomainAndTtlAreKeptAndAFailedAnswerGivesNone() {
        // Set by the callback, which may run off the test thread; await() polls it.
        var got: List<DnsRecord>? = null
        DnsHttpSender.fetchDnsRecords(setOf("a.example")) { got = it }
        val records = await { got }
        // The empty domain and the ttl-0 record are dropped, while bare.example with ttl 5 is
        // kept.
        assertEquals(listOf("a.example", "bare.example"), records.map { it.domain })
        // A kept record with no ips gets an empty list rather than null.
        assertEquals(emptyList<Any>(), records[1].ips)

        // A non-zero code makes the whole answer count as failed, even though data holds a valid
        // record.
        LocalBackend.handle("/d") { LocalBackend.Answer.json(200, """{"code":1,"data":[{"domain":"a.example","ttl":60}]}""") }
        got = null
        DnsHttpSender.fetchDnsRecords(setOf("a.example")) { got = it }
        assertEquals(emptyList<DnsRecord>(), await { got })
        // Restores the class-wide handler for the tests that run after this one.
        backend()
    }

    @Test
    fun aFailureOnTheDnsThreadIsFlagged() {
        // runSafely catches the exception, so the test goes on; the flag is then set.
        runSafely { throw IllegalStateException("boom") }
        // takeIf turns false into null, so await() keeps waiting until threadError is true.
        await { HttpDnsManager.threadError.takeIf { it } }
    }
}
