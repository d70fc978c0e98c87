/*
 * Checks the native-library loader that the app's start initialises. The start leaves a config
 * with a logger, a tracker and a remote toggle. The toggle reads the "app_ultron_so" Apollo
 * toggle, and the After method clears it so tests do not affect each other. UltronInitHelper.init
 * merges the caller's config parts with defaults. It runs the callback on the caller's thread
 * unless asked for async and the cache_enabled setting is on.
 */
package app.ultron

import android.content.Context
import com.didi.tools.ultron.loader.EventTracker
import com.didi.tools.ultron.loader.UltronInitializer
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The native-library loader that the app's start inits, its remote toggle and its sync/async choice. */
@RunWith(RobolectricTestRunner::class)
class UltronInitHelperTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearToggle() = Apollo.clearToggle("app_ultron_so")

    @Test
    fun startInitsLoaderWithAppLoggerAndTracker() {
        // The config is already set by the app's start before any test runs.
        val config = UltronInitializer.config!!
        assertTrue(ShadowLog.getLogsForTag("ultron-Ultron").any { it.msg == "init done for ${app.packageName}" })
        // The config's tracker records through Omega.
        config.tracker!!.track("ultron_load", mapOf("lib" to "a"))
        assertTrue(ShadowLog.getLogsForTag("Omega").any { it.msg.contains("ultron_load") })
    }

    @Test
    fun remoteToggleEnablesKeysUnlessClosedOrSetOtherThanOne() {
        val toggle = UltronInitializer.config!!.toggle!!
        // With no toggle set, any key is enabled. When the toggle is on, param 0 disables opt_a
        // and 1 enables opt_b. When the toggle is off, every key is disabled.
        assertTrue(toggle.isEnabled("opt_a"))
        Apollo.setToggle("app_ultron_so", true, mapOf("opt_a" to 0, "opt_b" to 1))
        assertFalse(toggle.isEnabled("opt_a"))
        assertTrue(toggle.isEnabled("opt_b"))
        Apollo.setToggle("app_ultron_so", false, null)
        assertFalse(toggle.isEnabled("opt_b"))
    }

    @Test
    fun asyncOnlyWithCacheOnAndCallersPartsKept() {
        val tracker = object : EventTracker {
            override fun track(key: String, info: Map<String, Any?>) {}
        }
        val caller = Thread.currentThread()
        var ranOn: Thread? = null
        // The given tracker is kept and a logger is filled in. Without cache_enabled, the callback
        // runs on the caller's thread even though async is true.
        UltronInitHelper.init(app, UltronInitializer.Config(null, tracker, null), true) { ranOn = Thread.currentThread() }
        assertSame(caller, ranOn)
        assertSame(tracker, UltronInitializer.config!!.tracker)
        assertNotNull(UltronInitializer.config!!.logger)

        // Setting cache_enabled lets the async flag take effect. The latch waits up to 5 s for the
        // callback to run on another thread.
        app.getSharedPreferences("ultron_settings", Context.MODE_PRIVATE).edit().putBoolean("cache_enabled", true).commit()
        val done = CountDownLatch(1)
        UltronInitHelper.init(app, null, true) { ranOn = Thread.currentThread(); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotEquals(caller, ranOn)
    }
}
