/*
 * Drives the TransferService from spi.ServiceLoader. The service sends location data to
 * TransferListener objects and Bluetooth data to TransferDataListener objects on its worker
 * thread. Listeners append lines to the synchronized events list. drain() makes the test wait for
 * that thread before asserting, which makes the order of events fixed. The loader returns the same
 * instance each time, so tearDown stops it after every test.
 */
package transfer.core

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spi.ServiceLoader
import transferapi.TransferDataListener
import transferapi.TransferListener
import transferapi.TransferService
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The Bluetooth/location relay as the service loader provides it. */
@RunWith(RobolectricTestRunner::class)
class TransferManagerTest {
    private val service = ServiceLoader.load(TransferService::class.java).first()
    /**
     * Callbacks run on the worker thread while the test thread reads, hence the synchronized
     * wrapper.
     */
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private inner class Bt(val name: String) : TransferListener {
        override fun onStart() { events.add("$name start") }
        override fun onStop() { events.add("$name stop") }
        override fun onStateChanged(state: Int) { events.add("$name state $state") }
        // Writes into the map it was given, so the second test can check that each listener gets
        // its own copy.
        override fun onData(type: Int, data: MutableMap<String, String>) {
            events.add("$name loc $type $data")
            data["seen"] = name
        }
    }

    private val loc = object : TransferDataListener {
        override fun onData(type: Int, data: MutableMap<String, String>) { events.add("loc bt $type $data") }
    }

    /** Waits until the relay's worker thread has run what was posted before. */
    private fun drain() {
        // A Handler runs posted messages in order, so when this one counts down, everything posted
        // before it has run.
        val latch = CountDownLatch(1)
        (service as TransferManager).handler.post { latch.countDown() }
        // Fails the test instead of hanging if the worker never reaches the message within 5
        // seconds.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        service.stop()
        drain()
    }

    @Test
    fun startedRelayHandsLocationAndBluetoothDataToTheirSides() {
        val bt = Bt("bt")
        service.addListener(bt)
        service.addDataListener(loc)
        service.start()
        service.setLocData(1, mapOf("lat" to "31.2"))
        service.setBtData(2, mapOf("lng" to "121.5"))
        service.stop()
        // Data set after stop() must not arrive: the expected events have no "loc 3" line.
        service.setLocData(3, mapOf("lat" to "0"))
        drain()
        service.removeListener(bt)
        service.removeDataListener(loc)
        drain()
        // Location data reaches the TransferListener ("bt loc 1"), and Bluetooth data reaches the
        // TransferDataListener ("loc bt 2").
        assertEquals(listOf("bt start", "bt loc 1 {lat=31.2}", "loc bt 2 {lng=121.5}", "bt stop"), events)
    }

    @Test
    fun lateListenersStartAtOnceStoppedStateIsDroppedAndEachGetsItsOwnCopy() {
        // A state change before start() must be dropped: no listener ever sees state 5.
        service.onStateChanged(5)
        service.start()
        val a = Bt("a")
        val b = Bt("b")
        // Listeners added after start() get onStart at once, so "a start" and "b start" come
        // first.
        service.addListener(a)
        service.addListener(b)
        val sent = mutableMapOf("lat" to "1")
        service.setLocData(1, sent)
        service.onStateChanged(6)
        drain()
        service.removeListener(a)
        service.removeListener(b)
        drain()
        assertEquals(listOf("a start", "b start"), events.take(2))
        // Compared as a set, because the order between the two listeners is not fixed.
        assertEquals(setOf("a loc 1 {lat=1}", "b loc 1 {lat=1}", "a state 6", "b state 6"), events.drop(2).toSet())
        // Both listeners wrote "seen" into the map they got, yet the caller's map is unchanged.
        assertEquals(mapOf("lat" to "1"), sent)
    }
}
