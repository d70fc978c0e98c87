package com.peltelin.driver.app

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Starts the app from its manifest and prints what HHDriverApplication started. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun manifestStartsHHDriverApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, HHDriverApplication.getInstance())
        assertSame(app, DriverApplication.getInstance())
        val started = ShadowLog.getLogsForTag("HHDriverApplication").map { it.msg }
        started.forEach(::println)
        assertTrue(started.contains("started HHDriverApplication"))
    }
}
