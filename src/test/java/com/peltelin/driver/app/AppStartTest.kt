package com.peltelin.driver.app

import app.home.HomeUiHost
import backend.LocalBackend
import com.didichuxing.dfbasesdk.logupload2.LogUploadServer
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app from its manifest, with the stand-in servers of stubs/ up first, and prints what
 * HHDriverApplication started and what the backend received.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        /** Runs before the app is started, so every request the start sends reaches a stand-in. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalBackend.start()
            LogUploadServer.start()
        }
    }

    @Test
    fun manifestStartsHHDriverApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, HHDriverApplication.getInstance())
        assertSame(app, DriverApplication.getInstance())
        val started = ShadowLog.getLogsForTag("HHDriverApplication").map { it.msg }
        started.forEach(::println)
        assertTrue(started.contains("started HHDriverApplication"))
        // The start's HTTP-DNS batch lookup reaches the backend stand-in.
        HomeUiHost.await({ "no HTTP-DNS request" }) { LocalBackend.received().any { it.path == "/d" } }
        LocalBackend.received().forEach { println("backend received ${it.method} ${it.path}${it.query?.let { q -> "?$q" }.orEmpty()}") }
    }
}
