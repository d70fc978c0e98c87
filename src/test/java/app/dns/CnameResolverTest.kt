/*
 * Tests the UDP CNAME resolver against a local DNS responder. A null server list falls back to the
 * "dns.server" property, and a comma list asks its first entry. Unknown hosts, uncompressed
 * answers, inputs without a host and a server that never replies each give an empty string. The
 * query encoder is checked byte by byte.
 */
package app.dns

import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** CNAME lookups over UDP, asked of the local DNS responder that the "dns.server" setting names. */
@RunWith(RobolectricTestRunner::class)
class CnameResolverTest {

    @Before
    fun setUp() {
        LocalBackend.start()
        LocalBackend.reset()
    }

    @Test
    fun lookupReadsTheCnameOfACompressedAnswer() {
        // The answer's RDATA is 4 "edge" then a pointer to the question's name, read whole.
        LocalBackend.cname("api.peltelin.test", "edge.api.peltelin.test")
        assertEquals("edge.api.peltelin.test", CnameResolver.lookupCname("http://api.peltelin.test/path", null))
        // Of several servers the first is asked.
        val server = System.getProperty("dns.server")
        assertEquals("edge.api.peltelin.test", CnameResolver.lookupCname("https://api.peltelin.test", "$server,192.0.2.1"))
    }

    @Test
    fun noAnswerAnUncompressedOneOrNoHostGiveEmpty() {
        assertEquals("", CnameResolver.lookupCname("http://unknown/", null))
        LocalBackend.cname("plain", "other.net")
        assertEquals("", CnameResolver.lookupCname("http://plain/", null))
        assertEquals("", CnameResolver.lookupCname("no scheme", null))
        assertEquals("", CnameResolver.lookupCname("", null))
    }

    @Test
    fun aServerThatNeverAnswersGivesEmpty() {
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { silent ->
            val server = "${silent.localAddress.hostAddress}:${silent.localPort}"
            // The socket is bound but never read, so no reply comes. The lookup runs on an
            // executor so that the 20-second get bounds the wait.
            val lookup = Executors.newSingleThreadExecutor().submit(Callable { CnameResolver.lookupCname("http://api.peltelin.test/", server) })
            assertEquals("", lookup.get(20, TimeUnit.SECONDS))
        }
    }

    @Test
    fun queryEncoding() {
        val query = CnameQuery("a.bc", "unused")
        assertEquals("\u0001a\u0002bc\u0000", query.encodeName("a.bc"))
        val bytes = query.buildQuery("a.bc", 5)
        // A 12-byte header, the 6-byte encoded name, then 2 bytes of type and 2 of class.
        assertEquals(12 + 6 + 4, bytes.size)
        // Byte 5 is the low byte of the question count.
        assertEquals(1, bytes[5].toInt()) // one question
        assertEquals(listOf(0, 5, 0, 1), bytes.takeLast(4).map { it.toInt() }) // CNAME, IN
        // decodeName takes length-prefixed labels with no closing zero and joins them with dots
        // into cname.
        query.decodeName("\u0004edge\u0004host")
        assertEquals("edge.host", query.cname)
    }
}
