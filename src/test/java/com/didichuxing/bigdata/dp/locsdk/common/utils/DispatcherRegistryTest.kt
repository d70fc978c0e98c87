/*
 * Checks the name-keyed registry of location worker dispatchers. Concurrent first lookups of one
 * name get a single instance, and stopAll empties the registry so that later lookups build new
 * dispatchers. Eight pool threads are held on a latch and released together to race on the first
 * creation.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The named worker-thread registry (plain JVM: its statics are not shared with the app's tests). */
class DispatcherRegistryTest {
    private fun get(name: String) = DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>(name)

    @Test
    fun concurrentFirstCallersShareOneDispatcherPerName() {
        val pool = Executors.newFixedThreadPool(8)
        // All eight tasks block on this latch until countDown, so their first lookups of the name
        // start together.
        val start = CountDownLatch(1)
        val got = (1..8).map { pool.submit(Callable { start.await(); get("Shared") }) }
        start.countDown()
        // Putting the eight results into a set leaves one element only if every caller got the
        // same dispatcher.
        assertEquals(1, got.map { it.get(5, TimeUnit.SECONDS) }.toSet().size)
        pool.shutdown()
        assertSame(get("Shared"), DLocationThreadDispatcherManager.getDispatcher("Shared"))
        assertNotSame(get("Shared"), get("Other"))
    }

    @Test
    fun stopAllStopsEveryDispatcherAndLaterLookupsCreateNewOnes() {
        val old = get("Worker")
        DLocationThreadDispatcherManager.stopAll()
        // getDispatcher only looks up and does not create, so after stopAll it finds nothing.
        assertNull(DLocationThreadDispatcherManager.getDispatcher("Worker"))

        var ran = false
        // A post to the stopped dispatcher is expected never to run. The flag is checked only
        // after the new dispatcher has run a task.
        old.post { ran = true }
        val fresh = get("Worker")
        assertNotSame(old, fresh)
        val done = CountDownLatch(1)
        fresh.post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(!ran)
    }
}
