/*
 * Checks three rules the network code depends on. BandwidthMonitor turns transfer samples into a
 * quality, and reports a change only after stable samples and past a margin. TimingTree measures
 * self times of nested interceptors using the paused main looper's clock. PinnedSocketFactory's
 * trust manager accepts only its pinned certificate. Step is a pass-through interceptor that is
 * used only as a distinct identity in the tree.
 */
package app.net

import android.os.Looper
import app.net.estimate.BandwidthMonitor
import app.trace.TimingTree
import com.facebook.network.connectionclass.ConnectionQuality
import net.talvero.PinnedSocketFactory
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.cert.CertificateException
import java.time.Duration

/** Rules the network jobs rest on: quality switching, interceptor timing, certificate pinning. */
@RunWith(RobolectricTestRunner::class)
class NetRulesTest {

    @Test
    fun bandwidthQualitySwitchesAfterFiveStableSamplesAndOnlyPastTheMargin() {
        val monitor = BandwidthMonitor()
        val heard = mutableListOf<ConnectionQuality>()
        // addListener returns the current quality, which is UNKNOWN before any sample.
        assertEquals(ConnectionQuality.UNKNOWN, monitor.addListener { heard += it })
        // 12,500 bytes in 100 ms is 12,500 × 8 / 100 = 1000 kbps.
        repeat(5) { monitor.recordTransfer(12_500, 100) } // 1000 kbps
        assertEquals(emptyList<ConnectionQuality>(), heard)
        // The listener hears nothing through the fifth sample and hears GOOD on the sixth.
        monitor.recordTransfer(12_500, 100)
        assertEquals(listOf(ConnectionQuality.GOOD), heard)

        // 2200 kbps is EXCELLENT, but within 1.25 x 2000 of GOOD's band: no switch.
        repeat(40) { monitor.recordTransfer(27_500, 100) }
        assertEquals(ConnectionQuality.EXCELLENT, monitor.estimatedQuality)
        assertEquals(listOf(ConnectionQuality.GOOD), heard)
        // 125,000 × 8 / 100 = 10,000 kbps, far past the margin, so EXCELLENT is reported this
        // time.
        repeat(40) { monitor.recordTransfer(125_000, 100) } // 10000 kbps
        assertEquals(listOf(ConnectionQuality.GOOD, ConnectionQuality.EXCELLENT), heard)

        // Samples under 10 kbps and zero durations are ignored.
        val before = monitor.estimatedKbps
        // 1 byte in 100 ms is 0.08 kbps, under the 10 kbps floor; the next sample has a zero
        // duration.
        monitor.recordTransfer(1, 100)
        monitor.recordTransfer(1_000, 0)
        assertEquals(before, monitor.estimatedKbps, 0.0)
    }

    @Test
    fun timingTreeGivesSelfTimesAndEndingAnInterceptorClosesIt() {
        // Four separate interceptors, so nodes can be matched by identity.
        val (a, b, c, d) = List(4) { Step() }
        val tree = TimingTree()
        // idleFor advances Robolectric's clock, which the tree's times follow.
        val clock = shadowOf(Looper.getMainLooper())
        fun at(ms: Long) = clock.idleFor(Duration.ofMillis(ms))
        tree.startInterceptor(a); at(10)
        tree.startInterceptor(b); at(10)
        tree.startInterceptor(c); at(30)
        // At 50 ms, ending b also ends c, which is still open inside it: c lasted 30 ms, and b
        // lasted 40 ms in total, 10 ms of it its own.
        tree.endInterceptor(b) // closes c and b
        at(10); tree.startInterceptor(d); at(10)
        tree.endInterceptor(d); at(30)
        // endAll closes a at 100 ms: 100 minus b's 40 and d's 10 leaves a self time of 50 ms.
        tree.endAll()

        val nodes = tree.collectNodes()
        assertEquals(listOf(a, b, c, d), nodes.map { it.interceptor })
        // d starts after b has closed, so its parent is a.
        assertEquals(a, nodes[3].parent.interceptor)
        assertEquals(listOf(50L, 10L, 30L, 10L), nodes.map { it.duration })
        // describe() lists each node as class name, colon and self time, joined by commas.
        assertEquals(nodes.joinToString(",") { it.interceptor.javaClass.name + ":" + it.duration }, tree.describe())
    }

    @Test
    fun pinnedSocketFactoryTrustsOnlyThePinnedCertificate() {
        // A trust manager pinned to PEM_A alone.
        val pinned = PinnedSocketFactory(PEM_A).trustManager
        val certA = PinnedSocketFactory.parseCertificate(PEM_A)
        val certB = PinnedSocketFactory.parseCertificate(PEM_B)
        // Passing without an exception is what counts as trusted here.
        pinned.checkServerTrusted(arrayOf(certA), "ECDHE_ECDSA")
        assertThrows(CertificateException::class.java) { pinned.checkServerTrusted(arrayOf(certB), "ECDHE_ECDSA") }
        // Text that cannot be parsed gives null instead of throwing.
        assertNull(PinnedSocketFactory.parseCertificate("not a certificate"))
        val unpinned = PinnedSocketFactory("not a certificate").trustManager
        // A factory whose pin cannot be parsed trusts no certificate at all, not even A.
        assertThrows(CertificateException::class.java) { unpinned.checkServerTrusted(arrayOf(certA), "ECDHE_ECDSA") }
    }

    /**
     * Passes the request through unchanged.
     */
    class Step : Interceptor {
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(chain.request())
    }

    /**
     * Two PEM certificates; the only thing that matters is that A is pinned and B is not.
     */
    private companion object {
        const val PEM_A = """-----BEGIN CERTIFICATE-----
MIIBfzCCASWgAwIBAgIUAP2UnQZWYJIQXzgr9mdhi9tKAf4wCgYIKoZIzj0EAwIw
FDESMBAGA1UEAwwJYS5leGFtcGxlMCAXDTI2MTIxNjA4NDAyMFoYDzIxMjYxMTIy
MDg0MDIwWjAUMRIwEAYDVQQDDAlhLmV4YW1wbGUwWTATBgcqhkjOPQIBBggqhkjO
PQMBBwNCAAREc8FR24cWuN0jzxsuB0GXK4tf/r3/4pb8JtRVz/XkAoIQhEpo19C+
UvSU+Z93TD0f9NL/AIPzrrBxRhqFeKzFo1MwUTAdBgNVHQ4EFgQUe6CVksXB7bYA
VCr4B/KnFvkri/MwHwYDVR0jBBgwFoAUe6CVksXB7bYAVCr4B/KnFvkri/MwDwYD
VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiEA8DIxQ7X3HosErTWuvwtQ
UoOKR9iOl5UvazdUY1Wd0UcCIDkgd4iUjV5CJQctcqVUrfUqUJzXOXh03RSqMLgw
Xcdt
-----END CERTIFICATE-----"""
        const val PEM_B = """-----BEGIN CERTIFICATE-----
MIIBfjCCASWgAwIBAgIUGGUv/OOYwy+uLoiBEs+NsqGMIRwwCgYIKoZIzj0EAwIw
FDESMBAGA1UEAwwJYi5leGFtcGxlMCAXDTI2MTIxNjA4NDAyMFoYDzIxMjYxMTIy
MDg0MDIwWjAUMRIwEAYDVQQDDAliLmV4YW1wbGUwWTATBgcqhkjOPQIBBggqhkjO
PQMBBwNCAATvOdIuKqdX8j2brvSYoLHgE4SB7IS6XfB3tRlI46aijMGozO5jK1eS
Ewpm7ZD89Fwn+BASC0jM2KDsHUI7VTXXo1MwUTAdBgNVHQ4EFgQUxRcr3s6AiQat
7BIKFaJA5B8S4TIwHwYDVR0jBBgwFoAUxRcr3s6AiQat7BIKFaJA5B8S4TIwDwYD
VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNHADBEAiBwfEWr0ccQ5pYRFEkA6ULe
0MvrC2/7GUTMBHhJTA4AbQIgNU8Ocz4jvV0iKZxziEYqBzpYWuYe4QTycmV36vlS
Z0Y=
-----END CERTIFICATE-----"""
    }
}
